package app.handlers;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.ixrenix.coinmaster.activity.BaseActivity;
import com.ixrenix.coinmaster.activity.SpinWheelActivity;

/**
 * Exit handler. It stops and releases the shared background music, opens the home screen, and
 * finishes the activity.
 */
public class SpinWheelExitListener implements View.OnClickListener {
    public final SpinWheelActivity activity;
    public final Dialog dialog;

    public SpinWheelExitListener(SpinWheelActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;


    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // Stop runs before release. After release the static player cannot be reused, so a new
        // (not playing) instance is prepared for the next time the app is opened.
        BaseActivity.backgroundMusic.stop();
        BaseActivity.backgroundMusic.release();
        activity.initMusic();
        // Send the user to the home screen
        Intent homeIntent = new Intent(Intent.ACTION_MAIN);
        homeIntent.addCategory(Intent.CATEGORY_HOME);
        homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(homeIntent);
        activity.finish();

    }
}
