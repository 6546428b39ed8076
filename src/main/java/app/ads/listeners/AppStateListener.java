/*
 * IronSource interstitial listener whose only effect is raising the shared static mediationLoaded
 * flag when an ad reports ready; failures and other events change nothing.
 */
package app.ads.listeners;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

public class AppStateListener implements InterstitialListener {

    public AppStateListener(AdController adController) {

    }

    @Override
    public void onInterstitialAdLoadFailed(IronSourceError error) {

    }

    @Override
    public void onInterstitialAdReady() {

        // ShowStateListener clears this flag again when an interstitial opens.
        AdController.mediationLoaded = true;
    }

    @Override
    public void onInterstitialAdShowFailed(IronSourceError error) {

    }

    @Override
    public void onInterstitialAdClosed() {

    }

    @Override
    public void onInterstitialAdShowSucceeded() {

    }

    @Override
    public void onInterstitialAdClicked() {

    }

    @Override
    public void onInterstitialAdOpened() {

    }
}
