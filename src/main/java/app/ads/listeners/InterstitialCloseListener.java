/*
 * AdMob interstitial listener that runs a caller-supplied callback once the ad is closed or fails
 * to load, and keeps the shared static flags in step with what the ad did. On close it also
 * initializes MobileAds again and replaces the static admobInterstitial with a new instance that
 * loads the next ad and raises admobLoaded when that load succeeds.
 */
package app.ads.listeners;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;

import java.util.concurrent.Callable;

public class InterstitialCloseListener extends AdListener {

    public final AdController adController;
    public final Callable callback;

    public InterstitialCloseListener(AdController adController, Callable callback) {

        this.adController = adController;
        this.callback = callback;
    }

    @Override
    public void onAdClosed() {

        // The callback runs before the reload, so the caller has already continued even if
        // re-creation throws.
        try {
            callback.call();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Re-create the interstitial and load the next ad
        MobileAds.initialize(
                adController.getApplicationContext(),
                adController.adConfig.getAdmobAppId()
        );

        AdController.admobInterstitial = new InterstitialAd(adController);

        AdController.admobInterstitial.setAdUnitId(adController.adConfig.getAdmobInterstitialId());

        AdController.admobInterstitial.loadAd(new AdRequest.Builder().build());

        // The replacement's listener only tracks load success; its close handler triggers no
        // further reload.
        AdController.admobInterstitial.setAdListener(new AdListener() {

            @Override
            public void onAdClosed() {

                super.onAdClosed();
            }

            @Override
            public void onAdLoaded() {

                super.onAdLoaded();

                AdController.admobLoaded = true;
            }
        });
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {

        super.onAdFailedToLoad(loadAdError);

        // A failed load counts as finished too, so the callback still runs and the flow does not
        // stall.
        AdController.adOpenedOrFailed = true;

        try {
            callback.call();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAdOpened() {

        super.onAdOpened();

        AdController.admobLoaded = false;

        AdController.adOpenedOrFailed = true;
    }
}
