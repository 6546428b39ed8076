/*
 * Closes the given spin-wheel dialog and opens AboutActivity after the click sound. The spin wheel
 * activity is not finished, so going back returns to it.
 */
package app.handlers;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.ixrenix.coinmaster.activity.AboutActivity;
import com.ixrenix.coinmaster.activity.SpinWheelActivity;

public class SpinWheelAboutListener implements View.OnClickListener {

    public final SpinWheelActivity activity;
    public final Dialog dialog;

    public SpinWheelAboutListener(SpinWheelActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        activity.playClickSound();
        dialog.dismiss();
        Intent intent = new Intent(activity, AboutActivity.class);
        activity.startActivity(intent);
    }
}
