// Stand-in for a Play services internal interface (cloud messaging), not the real library.
package com.google.android.gms.internal.cloudmessaging;

public interface zzb {
}
