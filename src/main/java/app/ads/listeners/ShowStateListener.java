package app.ads.listeners;

import c.j.d.e0;

public class ShowStateListener implements c.j.d.u1.g_2 {

    public ShowStateListener(AdController adController) {

    }

    @Override
    public void a(c.j.d.r1.c_2 placementInfo) {

    }

    @Override
    public void b() {

    }

    @Override
    public void d(c.j.d.r1.c_2 placementInfo) {

    }

    @Override
    public void e() {

        // Calls the SDK's e0.R() on this state callback.
        e0.R();
    }

    @Override
    public void f() {

    }

    @Override
    public void g() {

    }

    @Override
    public void i() {

        // Clears ready and marks started together, so code checking ready will not treat this
        // state as showable.
        AdController.mediationLoaded = false;

        AdController.appStarted = true;
    }
}
