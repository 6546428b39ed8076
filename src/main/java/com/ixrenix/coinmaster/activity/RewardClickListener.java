/*
 * Handles a Double Collect press for one winning spin. It disables both collect buttons so the
 * press cannot repeat while an ad is pending, then asks the activity to show a rewarded ad with a
 * RewardAdListener built on itself, or re-enables the buttons when there is no network.
 */
package com.ixrenix.coinmaster.activity;

import android.view.View;

import app.ads.listeners.AdController;

public class RewardClickListener implements View.OnClickListener {
    public final SlotMachineActivity activity;
    /**
     * The spin payout, taken from the constructor's coin argument; RewardAdListener credits it
     * twice.
     */
    public final int reward;
    public final int duration;

    public RewardClickListener(SlotMachineActivity activity, int coin, int duration) {
        this.activity = activity;
        this.reward = coin;
        this.duration = duration;
    }

    @Override
    public void onClick(View view) {
        activity.playClickSound();
        activity.collectButton.setClickable(false);
        activity.doubleCollectButton.setClickable(false);

        if (AdController.isNetworkAvailable(activity)) {
            activity.showRewardedAd(new RewardAdListener(this));
        } else {
            activity.showToast("No Internet Available!!");
            activity.collectButton.setClickable(true);
            activity.doubleCollectButton.setClickable(true);
        }
    }
}
