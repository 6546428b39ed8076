/*
 * Exposes one instance, created when the class loads, in a volatile static field that every thread
 * sees consistently.
 */
package com.google.android.gms.internal.cloudmessaging;

import c.g.b.b.e.c.a_2;

public final class zza {
    public static volatile zzb a = new a_2(null);
}
