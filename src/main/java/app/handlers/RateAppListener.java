/*
 * Opens this app's page in a market app when clicked, with no sound or dialog. If no app handles
 * the market scheme, the store's web page opens in a browser instead.
 */
package app.handlers;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ixrenix.coinmaster.activity.SpinWheelActivity;

public class RateAppListener implements View.OnClickListener {
    public final SpinWheelActivity activity;

    public RateAppListener(SpinWheelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Uri marketUri = Uri.parse("market://details?id=" + activity.getPackageName());
        Intent marketIntent = new Intent(Intent.ACTION_VIEW, marketUri);
        // NO_HISTORY drops the market screen from the back stack after it is left, and
        // NEW_DOCUMENT plus MULTIPLE_TASK start it in a separate task.
        marketIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY
                                | Intent.FLAG_ACTIVITY_NEW_DOCUMENT
                                | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            activity.startActivity(marketIntent);
        } catch (ActivityNotFoundException e) {
            // Only runs after the market intent fails to resolve; this second start is not wrapped
            // in its own try.
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=com.robuxcalcs.getrobux.a4robuxcopis")));
        }
    }
}
