/*
 * Facebook interstitial listener that clears the shared facebookLoaded flag and sets fbDisplayed
 * when an ad shows, then, when it is dismissed, reloads the same static interstitial through a
 * load config that attaches a fresh anonymous listener. Readiness therefore returns only through
 * that inner listener's load callback, not through this outer object.
 */
package app.ads.listeners;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

public class FbInterstitialDismissListener implements InterstitialAdListener {

    public FbInterstitialDismissListener(AdController adController) {

    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

        AdController.facebookLoaded = false;

        AdController.fbDisplayed = true;
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {

        // Only onAdLoaded acts here; a failed reload leaves facebookLoaded false until some other
        // load succeeds.
        InterstitialAdListener loadListener = new InterstitialAdListener() {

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

                AdController.facebookLoaded = true;
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        };

        // The listener travels in the config, so it applies to this load request.
        AdController.facebookInterstitial.loadAd(
                AdController.facebookInterstitial.buildLoadAdConfig().withAdListener(loadListener).build()
        );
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
