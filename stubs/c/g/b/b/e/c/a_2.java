// Stand-in for the Play services default zzb implementation (under its shrunk name), not the real
// library.
package c.g.b.b.e.c;

import com.google.android.gms.internal.cloudmessaging.zzb;

public class a_2 implements zzb {

    public a_2(Object unused) {
    }
}
