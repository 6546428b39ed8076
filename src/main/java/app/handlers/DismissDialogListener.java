/*
 * Click listener that only dismisses the dialog it was built with: it plays no sound and leaves
 * the activity running.
 */
package app.handlers;

import android.app.Dialog;
import android.view.View;

import com.ixrenix.coinmaster.activity.SpinWheelActivity;

public class DismissDialogListener implements View.OnClickListener {
    public final Dialog dialog;

    public DismissDialogListener(SpinWheelActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
