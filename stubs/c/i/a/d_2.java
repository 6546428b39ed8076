// Stand-in for the InMobi SDK's interstitial (under its shrunk name): "loads" and "shows" at once,
// with no network and nothing on screen, reporting to listener b on the main looper; not the real SDK.
package c.i.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class d_2 {

    /** The listener; read when each report runs, so it may be replaced after a call. */
    public c.i.a.g.b_2 b;

    private boolean loaded;

    public d_2(Context context, long placementId, c.i.a.g.b_2 listener) {
        this.b = listener;
    }

    /** Load. */
    public void b() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
                if (b != null) {
                    b.b(d_2.this, new a_2());
                }
            }
        });
    }

    /** Is ready. */
    public boolean a() {
        return loaded;
    }

    /** Show. */
    public void c() {
        if (!loaded) {
            return;
        }
        loaded = false;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (b != null) {
                    b.e(d_2.this, new a_2());
                    b.c(d_2.this);
                }
            }
        });
    }
}
