// Stand-in for the InMobi SDK's interstitial listener base class (under its shrunk name), not the
// real SDK.
package c.i.a.g;

import c.i.a.a_2;
import c.i.a.d_2;

public abstract class b_2 {

    /** Load failed. */
    public void a(Object ad, c.i.a.b_2 status) {
    }

    /** Loaded. */
    public void b(Object ad, a_2 info) {
    }

    /** Dismissed. */
    public void c(d_2 ad) {
    }

    /** Displayed. */
    public void e(d_2 ad, a_2 info) {
    }
}
