// Stand-in for MaterialShowcaseView's "shown once" store (kept under the app's shrunk name): own
// small code, not the real library.
package i.a.a.a;

import android.content.Context;
import android.content.SharedPreferences;

/** Remembers in SharedPreferences, per key, that a showcase has been shown. */
public class i_2 {
    private static final String PREFS = "showcase_hints";

    private final SharedPreferences prefs;
    private final String key;

    public i_2(Context context, String key) {
        this.prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        this.key = key;
    }

    public boolean hasFired() {
        return prefs.getBoolean(key, false);
    }

    public void setFired() {
        prefs.edit().putBoolean(key, true).apply();
    }
}
