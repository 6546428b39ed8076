/*
 * Declares the three calls an advertising-id service client offers, each of which can fail with
 * RemoteException.
 */
package com.google.android.gms.internal.ads_identifier;

import android.os.IInterface;
import android.os.RemoteException;

public interface zze extends IInterface {
    String getId() throws RemoteException;

    boolean c() throws RemoteException;

    boolean a0(boolean flag) throws RemoteException;
}
