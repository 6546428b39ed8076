package app.handlers;

import android.content.Intent;
import android.net.Uri;

import com.ixrenix.coinmaster.activity.BaseActivity;
import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import org.json.JSONObject;

public class OpenWebsiteResponseHandler extends JsonHttpResponseHandler {
    public final BaseActivity activity;

    public OpenWebsiteResponseHandler(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        // The server sends success as a string, so it is parsed to an int before the comparison.
        if (Integer.parseInt(response.optString("success")) == 1) {
            activity.prefs.saveNeedToCheck(true);
            // The user token is appended to the query so the opened page can tell which user it
            // is; the page is opened over https, so the token does not travel in the clear.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://rewards.example/index.php?userid=" + activity.prefs.getUserToken()));
            activity.startActivity(intent);
        }
    }

    /**
     * Failures are ignored, so nothing happens and no page opens.
     */
    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) { }
}
