// Stand-in for the Audience Network SDK's initialiser: does nothing, not the real SDK.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {

    public static void initialize(Context context) {
    }
}
