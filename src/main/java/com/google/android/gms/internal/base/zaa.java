/*
 * Makes binder calls whose only outcome is success or an exception: G stamps a new parcel with the
 * stored descriptor, and O sends it and discards the reply.
 */
package com.google.android.gms.internal.base;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class zaa implements IInterface {
    public final IBinder b;
    public final String c;

    public zaa(IBinder iBinder, String str) {
        this.b = iBinder;
        this.c = str;
    }

    public IBinder asBinder() {
        return this.b;
    }

    public final Parcel G() {
        Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken(this.c);
        return obtain;
    }

    /**
     * Both parcels are recycled on every path, including when transact or readException throws, so
     * the caller keeps no parcel afterwards.
     */
    public final void O(int i, Parcel parcel) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            this.b.transact(i, parcel, obtain, 0);
            obtain.readException();
        } finally {
            parcel.recycle();
            obtain.recycle();
        }
    }
}
