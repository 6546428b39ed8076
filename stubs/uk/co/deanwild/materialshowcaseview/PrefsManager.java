// Stand-in for MaterialShowcaseView's "shown once" store: own small code, not the real library.
package uk.co.deanwild.materialshowcaseview;

import android.content.Context;
import android.content.SharedPreferences;

/** Remembers in SharedPreferences, per key, that a showcase has been shown. */
public class PrefsManager {
    private static final String PREFS = "showcase_hints";

    private final SharedPreferences prefs;
    private final String key;

    public PrefsManager(Context context, String key) {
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
