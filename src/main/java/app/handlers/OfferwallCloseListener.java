/*
 * Closes the offerwall: a tap plays the click sound first and then dismisses the activity's
 * offerwallDialog.
 */
package app.handlers;

import android.view.View;

import com.ixrenix.coinmaster.activity.OfferwallActivity;

public class OfferwallCloseListener implements View.OnClickListener {
    public final OfferwallActivity activity;

    public OfferwallCloseListener(OfferwallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.playClickSound();
        activity.offerwallDialog.dismiss();
    }
}
