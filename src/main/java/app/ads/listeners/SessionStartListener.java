package app.ads.listeners;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiInterstitial;
import com.inmobi.ads.listeners.InterstitialAdEventListener;
import com.inmobi.sdk.InMobiSdk;

public class SessionStartListener extends InterstitialAdEventListener {

    public final AdController adController;

    public SessionStartListener(AdController adController) {

        super();

        this.adController = adController;
    }

    @Override
    public void onAdDismissed(InMobiInterstitial ad) {

        // Initialize the SDK, then create and load a new interstitial
        InMobiSdk.init(adController, adController.adIds.getSdkAccountId());

        AdController.sdkInterstitial = new InMobiInterstitial(
                adController,
                Long.parseLong(adController.adIds.getSdkPlacementId()),
                new SessionListener(adController)
        );

        AdController.sdkInterstitial.load();
    }

    @Override
    public void onAdDisplayed(InMobiInterstitial ad, AdMetaInfo info) {

        // On display, ready is cleared and stopped is set; both flags are static and shared.
        AdController.sdkInterstitialLoaded = false;

        AdController.sessionStopped = true;
    }
}
