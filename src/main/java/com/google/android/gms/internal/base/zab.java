/*
 * Base for the receiving side of a binder: the constructor registers this object under a
 * descriptor, and onTransact passes incoming calls to f1, which here handles none of them.
 */
package com.google.android.gms.internal.base;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class zab extends Binder implements IInterface {
	public zab(String str) {
		attachInterface(this, str);
	}

	public IBinder asBinder() {
		return this;
	}

	public boolean f1(int i, Parcel parcel, Parcel parcel2,
			int i2) {
		return false;
	}

	public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2)
			throws RemoteException {
		boolean processed;
		// Codes above the user range go to the framework handler.
		if (i > IBinder.LAST_CALL_TRANSACTION) {
			processed = super.onTransact(i, parcel, parcel2, i2);
		} else {
			// A call whose parcel does not carry this binder's descriptor is rejected here, before
			// f1 sees it.
			parcel.enforceInterface(getInterfaceDescriptor());
			processed = false;
		}
		if (processed) {
			return true;
		}
		// This is reached for user codes and for framework codes that the superclass declined.
		return f1(i, parcel, parcel2, i2);
	}
}
