// Stand-in for the InMobi SDK's initialiser: does nothing, not the real SDK.
package com.inmobi.sdk;

import android.content.Context;

public class InMobiSdk {

    public static void init(Context context, String accountId) {
    }
}
