/*
 * Handles a close button on a number game dialog by playing the click sound, dismissing the dialog
 * and then finishing the activity, which leaves the game screen.
 */
package app.handlers;

import android.app.Dialog;
import android.view.View;

import com.ixrenix.coinmaster.activity.NumberGameActivity;

public class CloseNumberGameListener implements View.OnClickListener {
    public final NumberGameActivity activity;
    public final Dialog dialog;

    public CloseNumberGameListener(NumberGameActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        activity.playClickSound();
        dialog.dismiss();
        activity.finish();
    }
}
