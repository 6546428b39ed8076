/*
 * Handles a dialog's rate button: it plays the click sound and dismisses the dialog, then tries to
 * open this app's page in a market app. If no app handles the market scheme, it falls back to the
 * store's web page in a browser.
 */
package app.handlers;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ixrenix.coinmaster.activity.SpinWheelActivity;

public class RateAppDialogListener implements View.OnClickListener {
    public final SpinWheelActivity activity;
    public final Dialog dialog;

    public RateAppDialogListener(SpinWheelActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        activity.playClickSound();
        dialog.dismiss();
        Uri marketUri = Uri.parse("market://details?id=" + activity.getPackageName());
        Intent marketIntent = new Intent(Intent.ACTION_VIEW, marketUri);
        // NO_HISTORY keeps the market screen out of the back stack once the user leaves it, and
        // NEW_DOCUMENT with MULTIPLE_TASK open it in a task of its own.
        marketIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY
                                | Intent.FLAG_ACTIVITY_NEW_DOCUMENT
                                | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            activity.startActivity(marketIntent);
        } catch (ActivityNotFoundException e) {
            // Reached when no installed app resolves the market intent; the http store address is
            // opened instead.
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=com.robuxcalcs.getrobux.a4robuxcopis")));
        }
    }
}
