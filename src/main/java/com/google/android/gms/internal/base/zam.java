/*
 * Keeps one shared instance in a volatile static field, so every thread sees the latest
 * assignment.
 */
package com.google.android.gms.internal.base;

import c.g.b.b.e.b.b_2;

public final class zam {
    public static volatile zal a = new b_2(null);
}
