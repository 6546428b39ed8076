// Stand-in for the IronSource SDK's interstitial listener (under its shrunk name), not the real SDK.
package c.j.d.u1;

import c.j.d.r1.c_2;

public interface g_2 {

    /** Load failed. */
    void a(c_2 error);

    /** Ready. */
    void b();

    /** Show failed. */
    void d(c_2 error);

    /** Closed. */
    void e();

    void f();

    void g();

    /** Opened. */
    void i();
}
