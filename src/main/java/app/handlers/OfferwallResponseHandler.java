/*
 * Handles the HTTP reply to an offer-wall request made through the loopj async client.
 * parseResponse turns the body into an AppAdsById with Gson, and the library passes that object to
 * onSuccess as response. On success the activity shows the ads, counts the offer and copies the
 * first app of the given list into its fields. A failure only closes the loading dialog and shows
 * a toast.
 */
package app.handlers;

import com.google.gson.Gson;

import android.widget.Toast;

import com.ixrenix.coinmaster.activity.OfferwallActivity;
import com.ixrenix.coinmaster.model.AppAdsById;
import com.ixrenix.coinmaster.model.AppDetail;
import com.loopj.android.http.BaseJsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.List;

public class OfferwallResponseHandler extends BaseJsonHttpResponseHandler {

    /**
     * onSuccess reads only the first entry of this list, so it must not be empty when the reply
     * reports success 1.
     */
    public final List<AppDetail> apps;
    public final OfferwallActivity activity;

    public OfferwallResponseHandler(OfferwallActivity offerwallActivity, List<AppDetail> list) {
        this.activity = offerwallActivity;
        this.apps = list;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonResponse, Object errorResponse) {
        activity.loadingDialog.dismiss();
        Toast.makeText(activity, "Please Try Again After Sometime", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, Object response) {

        AppAdsById appAdsById = (AppAdsById) response;
        // parseResponse yields null for an empty or unparsable body
        if (appAdsById != null && appAdsById.getSuccess() == 1) {
            // offerCount is raised before updateOfferCount, so the activity receives the new
            // total.
            activity.offerCount++;
            activity.showAppAds(appAdsById);

            activity.appName = apps.get(0).getAppName();
            activity.appAccountName = apps.get(0).getAccountName();
            activity.appPackageName = apps.get(0).getPackageName();
            activity.appImageUrl = apps.get(0).getImageUrl();
            activity.appDownloadLink = apps.get(0).getDownloadLink();

            activity.updateOfferCount(activity.offerCount);
            activity.checkAppInstalled(activity.appPackageName);
            activity.loadingDialog.dismiss();

        } else {
            activity.loadingDialog.dismiss();
            Toast.makeText(activity, "Please Try Again After Sometime", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public Object parseResponse(String rawJsonData, boolean isFailure) {

        try {

            // A failure body is never parsed; a null body throws here, is caught and also yields
            // null.
            if (!isFailure && !rawJsonData.isEmpty()) {
                return new Gson().fromJson(rawJsonData, AppAdsById.class);
            }

        } catch (Exception e) {

        }
        return null;
    }
}
