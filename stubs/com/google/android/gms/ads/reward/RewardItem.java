// Stand-in for the AdMob SDK's RewardItem: the reward's type and amount, not the real SDK.
package com.google.android.gms.ads.reward;

public interface RewardItem {

    String getType();

    int getAmount();
}
