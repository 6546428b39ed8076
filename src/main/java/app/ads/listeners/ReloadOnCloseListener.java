/*
 * AdMob listener that reloads the same static interstitial when it closes and, on open, clears
 * admobLoaded and sets adOpenedOrFailed.
 */
package app.ads.listeners;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

public class ReloadOnCloseListener extends AdListener {

    public ReloadOnCloseListener(AdController adController) {

    }

    @Override
    public void onAdClosed() {
        AdController.admobInterstitial.loadAd(new AdRequest.Builder().build());

    }

    @Override
    public void onAdOpened() {

        super.onAdOpened();

        AdController.admobLoaded = false;

        AdController.adOpenedOrFailed = true;
    }
}
