package app.ads.listeners;

public class AppStateListener implements c.j.d.u1.g_2 {

    public AppStateListener(AdController adController) {

    }

    @Override
    public void a(c.j.d.r1.c_2 placementInfo) {

    }

    @Override
    public void b() {

        // Only this callback raises the shared ready flag; every other placement and state
        // callback is a no-op.
        AdController.mediationLoaded = true;
    }

    @Override
    public void d(c.j.d.r1.c_2 placementInfo) {

    }

    @Override
    public void e() {

    }

    @Override
    public void f() {

    }

    @Override
    public void g() {

    }

    @Override
    public void i() {

    }
}
