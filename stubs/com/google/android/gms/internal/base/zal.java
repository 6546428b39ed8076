// Stand-in for a Play services internal interface (base), not the real library.
package com.google.android.gms.internal.base;

public interface zal {
}
