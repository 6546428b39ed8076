/*
 * Shows the activity's rewardDialog each time it runs, with no check on whether the dialog is
 * already showing.
 */
package app.handlers;

import com.ixrenix.coinmaster.activity.OfferwallActivity;

public class OfferwallShowDialogRunnable implements Runnable {

    public final OfferwallActivity activity;

    public OfferwallShowDialogRunnable(OfferwallActivity offerwallActivity) {
         this.activity = offerwallActivity;
    }

    @Override
    public void run() {
        activity.rewardDialog.show();
    }
}
