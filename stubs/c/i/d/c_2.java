// Stand-in for the InMobi SDK's initialiser (under its shrunk name): does nothing, not the real SDK.
package c.i.d;

import android.content.Context;

public class c_2 {

    public static void c(Context context, String accountId) {
    }
}
