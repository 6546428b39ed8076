/*
 * Makes client-side binder calls: G starts a request parcel stamped with the stored interface
 * descriptor, the caller appends arguments, then O sends it under a transaction code and returns
 * the reply.
 */
package com.google.android.gms.internal.ads_identifier;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class zza implements IInterface
{
    public final IBinder b;
    public final String c;

    public zza(IBinder binder, String interfaceName)
    {
        this.b = binder;
        this.c = interfaceName;
    }

    @Override
    public IBinder asBinder()
    {
        return b;
    }

    public final Parcel G()
    {
        Parcel requestParcel = Parcel.obtain();
        requestParcel.writeInterfaceToken(c);
        return requestParcel;
    }

    /**
     * The request is always recycled here; the returned reply belongs to the caller, who must
     * recycle it, while on a RuntimeException the reply is recycled before rethrowing.
     */
    public final Parcel O(int code, Parcel requestParcel)
        throws RemoteException
    {
        Parcel reply = Parcel.obtain();
        try
        {
            this.b.transact(code, requestParcel, reply, 0);
            // This rethrows any exception the remote side wrote into the reply, before the caller
            // reads a result.
            reply.readException();
            return reply;
        }
        catch (RuntimeException e)
        {
            reply.recycle();
            throw e;
        }
        finally
        {
            requestParcel.recycle();
        }
    }
}
