package app.ads.listeners;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiInterstitial;
import com.inmobi.ads.listeners.InterstitialAdEventListener;

public class SessionListener extends InterstitialAdEventListener {

    public SessionListener(AdController adController) {

        super();
    }

    @Override
    public void onAdLoadFailed(InMobiInterstitial ad, InMobiAdRequestStatus status) {

    }

    @Override
    public void onAdLoadSucceeded(InMobiInterstitial ad, AdMetaInfo info) {

        // Marks the interstitial ready on this callback; a failed load changes no state.
        AdController.sdkInterstitialLoaded = true;
    }
}
