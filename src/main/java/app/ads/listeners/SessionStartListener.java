package app.ads.listeners;

public class SessionStartListener extends c.i.a.g.b_2 {

    public final AdController adController;

    public SessionStartListener(AdController adController) {

        super();

        this.adController = adController;
    }

    @Override
    public void c(c.i.a.d_2 session) {

        // Initialize the SDK, then create and load a new interstitial
        c.i.d.c_2.c(adController, adController.adIds.getSdkAccountId());

        AdController.sdkInterstitial = new c.i.a.d_2(
                adController,
                Long.parseLong(adController.adIds.getSdkPlacementId()),
                new SessionListener(adController)
        );

        AdController.sdkInterstitial.b();
    }

    @Override
    public void e(c.i.a.d_2 session, c.i.a.a_2 info) {

        // On stop, ready is cleared and stopped is set; both flags are static and shared.
        AdController.sdkInterstitialLoaded = false;

        AdController.sessionStopped = true;
    }
}
