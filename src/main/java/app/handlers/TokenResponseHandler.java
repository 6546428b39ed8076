/*
 * Stores the result of a registration request: when the reply's success field parses to 1, its
 * token is saved and the user is marked registered. Failures are ignored.
 */
package app.handlers;

import com.ixrenix.coinmaster.activity.BaseActivity;
import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import org.json.JSONObject;

public class TokenResponseHandler extends JsonHttpResponseHandler {
    public final BaseActivity activity;

    public TokenResponseHandler(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        // A success field that is missing or not a number makes parseInt throw instead of skipping
        // the save.
        if (Integer.parseInt(response.optString("success")) == 1) {
            activity.prefs.saveUserToken(response.optString("token"));
            activity.prefs.saveIsRegistered(true);
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) { }
}
