// Stand-in for the IronSource SDK's static entry point (under its shrunk name): "loads" and
// "shows" an interstitial at once, with no network and nothing on screen, reporting to the set
// listener on the main looper; not the real SDK.
package c.j.d;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import c.j.d.u1.g_2;

public class e0 {

    public enum a_2 { INTERSTITIAL }

    private static g_2 listener;
    private static boolean ready;

    /** Init. */
    public static void E(Context context, String appKey, a_2... adUnits) {
    }

    /** Load an interstitial; the listener set when the report runs gets b(). */
    public static void R() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ready = true;
                if (listener != null) {
                    listener.b();
                }
            }
        });
    }

    /** Set the listener. */
    public static void X(g_2 l) {
        listener = l;
    }

    /** Is ready. */
    public static boolean K() {
        return ready;
    }

    /** Show: the listener gets i() opened, then e() closed. */
    public static void a0() {
        if (!ready) {
            return;
        }
        ready = false;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.i();
                    listener.e();
                }
            }
        });
    }
}
