// Stand-in for a Play services internal class (advertising id) that holds a static int, not the
// real library.
package com.google.android.gms.internal.ads_identifier;

public final class zzc {

    public static int a = 0;
}
