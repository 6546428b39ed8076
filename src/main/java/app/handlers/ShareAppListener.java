/*
 * Plays the click sound, dismisses the dialog and opens the system share chooser with plain text:
 * a string resource followed by a store link to the app.
 */
package app.handlers;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.ixrenix.coinmaster.activity.SpinWheelActivity;
import com.robuxcalcs.getrobux.a4robuxcopis.R;

public class ShareAppListener implements View.OnClickListener {
    public final SpinWheelActivity activity;
    public final Dialog dialog;

    public ShareAppListener(SpinWheelActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        activity.playClickSound();
        dialog.dismiss();
        // Any exception while building or starting the share is printed and dropped, so a failed
        // share only leaves the dialog closed.
        try {
            String shareText = activity.getResources().getString(R.string.share_text);
            Intent shareIntent = new Intent();
            shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_TEXT,
                    shareText + "\nhttps://play.google.com/store/apps/details?id=com.robuxcalcs.getrobux.a4robuxcopis");
            shareIntent.setType("text/plain");
            // A chooser makes the system ask for a target app on each share instead of going to a
            // default app.
            Intent chooser = Intent.createChooser(shareIntent, "Share this via");
            activity.startActivity(chooser);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
