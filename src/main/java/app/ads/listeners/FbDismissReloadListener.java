/*
 * Facebook interstitial listener that marks the shared flags as shown on display and, on
 * dismissal, reloads the same static interstitial with no new listener config.
 */
package app.ads.listeners;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

public class FbDismissReloadListener implements InterstitialAdListener {

    public FbDismissReloadListener(AdController adController) {

    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

        // Display clears the ready flag and sets fbDisplayed; nothing in this listener sets
        // facebookLoaded back to true.
        AdController.facebookLoaded = false;

        AdController.fbDisplayed = true;
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {

        AdController.facebookInterstitial.loadAd();
    }

    @Override
    public void onError(Ad ad, AdError adError) {

    }

    @Override
    public void onAdLoaded(Ad ad) {

    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
