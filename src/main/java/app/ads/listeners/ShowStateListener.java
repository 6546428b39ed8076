/*
 * IronSource interstitial listener that, when an ad opens, clears mediationLoaded and sets
 * appStarted, and when it closes, requests the next interstitial from the SDK; ready and failure
 * events change nothing.
 */
package app.ads.listeners;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

public class ShowStateListener implements InterstitialListener {

    public ShowStateListener(AdController adController) {

    }

    @Override
    public void onInterstitialAdLoadFailed(IronSourceError error) {

    }

    @Override
    public void onInterstitialAdReady() {

    }

    @Override
    public void onInterstitialAdShowFailed(IronSourceError error) {

    }

    @Override
    public void onInterstitialAdClosed() {

        // Calls the SDK's IronSource.loadInterstitial() on this state callback.
        IronSource.loadInterstitial();
    }

    @Override
    public void onInterstitialAdShowSucceeded() {

    }

    @Override
    public void onInterstitialAdClicked() {

    }

    @Override
    public void onInterstitialAdOpened() {

        // AppStateListener raises mediationLoaded again once the requested interstitial reports
        // ready.
        AdController.mediationLoaded = false;

        AdController.appStarted = true;
    }
}
