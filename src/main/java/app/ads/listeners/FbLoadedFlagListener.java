/*
 * Facebook interstitial listener whose sole effect is setting the shared static facebookLoaded
 * flag after a successful load; errors and display events are ignored.
 */
package app.ads.listeners;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

public class FbLoadedFlagListener implements InterstitialAdListener {

    public FbLoadedFlagListener(AdController adController) {

    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {

    }

    @Override
    public void onError(Ad ad, AdError adError) {

    }

    @Override
    public void onAdLoaded(Ad ad) {

        // Other listeners clear this flag when an ad is displayed.
        AdController.facebookLoaded = true;
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
