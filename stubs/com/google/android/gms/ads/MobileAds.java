// Stand-in for the AdMob SDK's MobileAds entry point: initialises nothing, not the real SDK.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAd;

public class MobileAds {

    /** Set by a test only: the next interstitial or rewarded load fails; reset by that load. */
    public static boolean failNextLoad;

    public static void initialize(Context context, String appId) {
    }

    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        // A new instance on every call here, unlike AdMob, which hands out one shared instance.
        return new RewardedVideoAd();
    }
}
