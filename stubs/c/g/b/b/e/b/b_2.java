// Stand-in for the Play services default zal implementation (under its shrunk name), not the real
// library.
package c.g.b.b.e.b;

import com.google.android.gms.internal.base.zal;

public class b_2 implements zal {

    public b_2(Object unused) {
    }
}
