/*
 * Plays the spin wheel's click sound and closes the dialog this listener was built with. The
 * dialog is passed in rather than read from the activity, and nothing else changes.
 */
package app.handlers;

import android.app.Dialog;
import android.view.View;

import com.ixrenix.coinmaster.activity.SpinWheelActivity;

public class SpinWheelDismissListener implements View.OnClickListener {
    public final SpinWheelActivity activity;
    public final Dialog dialog;

    public SpinWheelDismissListener(SpinWheelActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        activity.playClickSound();
        dialog.dismiss();
    }
}
