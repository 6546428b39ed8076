/*
 * Credits a fixed coin reward on a tap: it adds the reward to the stored total, shows the new
 * total, sets isRewarded and swaps the reward dialog for the claimed view.
 */
package app.handlers;

import android.view.View;

import com.ixrenix.coinmaster.activity.OfferwallActivity;

public class RewardClickListener implements View.OnClickListener {

    public final OfferwallActivity activity;
    public final int reward;

    public RewardClickListener(OfferwallActivity offerwallActivity, int reward) {
         this.activity = offerwallActivity;
         this.reward = reward;
    }

    @Override
    public void onClick(View v) {

        activity.playClickSound();

        String totalCoin = activity.prefs.getTotalCoin();
        // The total is stored as text, so "120" with a reward of 30 becomes "150".
        int coins = Integer.parseInt(totalCoin) + reward;
        activity.prefs.setTotalCoin(String.valueOf(coins));

        activity.totalCoinText.setText(String.valueOf(coins));
        if (activity.prefs.prefs != null) {
            // Uses the editor already held in prefs.editor; no editor is created here.
            activity.prefs.editor.putBoolean("isRewarded", true);
            activity.prefs.editor.apply();
        }
        activity.rewardDialog.dismiss();
        activity.rewardClaimedView.setVisibility(View.VISIBLE);
    }
}
