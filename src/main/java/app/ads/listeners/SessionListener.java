package app.ads.listeners;

public class SessionListener extends c.i.a.g.b_2 {

    public SessionListener(AdController adController) {

        super();
    }

    @Override
    public void a(Object obj, c.i.a.b_2 status) {

        c.i.a.d_2 session = (c.i.a.d_2) obj;
    }

    @Override
    public void b(Object obj, c.i.a.a_2 info) {

        c.i.a.d_2 session = (c.i.a.d_2) obj;

        // Marks the session ready on this callback; the status callback casts the session but
        // changes no state.
        AdController.sdkInterstitialLoaded = true;
    }
}
