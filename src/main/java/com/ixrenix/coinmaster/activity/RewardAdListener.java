/*
 * Handles the outcome of the rewarded ad started by a Double Collect press, and reaches the slot
 * screen through the click listener's public activity field. When the ad is not ready or the
 * reward fails, both collect buttons are re-enabled so the player can try again. Only an earned
 * reward credits coins, saves the new total, animates the counter and hides the buttons.
 */
package com.ixrenix.coinmaster.activity;

import android.view.View;

import app.ads.callbacks.StateCallbacks;

public class RewardAdListener implements StateCallbacks {
    /**
     * Supplies the activity, the spin payout and the counter animation length to every callback.
     */
    public final RewardClickListener clickListener;

    public RewardAdListener(RewardClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onAdNotReady() {
        clickListener.activity.showToast("Reward Video Is Not Ready, Try Later...");
        // RewardClickListener made both buttons unclickable before asking for the ad, so they are
        // turned back on here.
        clickListener.activity.collectButton.setClickable(true);
        clickListener.activity.doubleCollectButton.setClickable(true);

    }

    @Override
    public void onRewardFailed() {
        clickListener.activity.showToast("Reward Failed, You didn't watch full video...");
        clickListener.activity.collectButton.setVisibility(View.VISIBLE);
        clickListener.activity.doubleCollectButton.setVisibility(View.VISIBLE);
        clickListener.activity.collectButton.setClickable(true);
        clickListener.activity.doubleCollectButton.setClickable(true);
    }

    @Override
    public void onRewardEarned() {
        // Watching the video doubles the reward
        clickListener.activity.coinsBeforeReward = clickListener.activity.coin;
        // The total is read back from prefs, not from `coin`, and gains twice the reward.
        // With a stored 1000 and a reward of 100, the new total is 1200.
        int currentTotalCoin = Integer.parseInt(clickListener.activity.prefs.getTotalCoin());
        clickListener.activity.coin = currentTotalCoin + clickListener.reward + clickListener.reward;
        clickListener.activity.prefs.setTotalCoin(String.valueOf(clickListener.activity.coin));
        clickListener.activity.totalCounter.setAnimationDuration(clickListener.duration);
        // Counts up from the pre-reward total captured above to the saved new total, over the
        // spin's duration.
        clickListener.activity.totalCounter.countAnimation(clickListener.activity.coinsBeforeReward, clickListener.activity.coin);
        // Hiding collectButton is what lets SlotMachineActivity.onFling accept the next swipe.
        clickListener.activity.collectButton.setVisibility(View.INVISIBLE);
        clickListener.activity.doubleCollectButton.setVisibility(View.INVISIBLE);
        clickListener.activity.resultText.setText(new StringBuilder("You Earn ").append(clickListener.reward+clickListener.reward).toString());
    }

}
