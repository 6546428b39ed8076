/*
 * Implements those calls against the IAdvertisingIdService descriptor: each builds a request with
 * G, sends it through O under a fixed transaction code, decodes one value and recycles the reply.
 */
package com.google.android.gms.internal.ads_identifier;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class zzg extends zza implements zze {
	public zzg(IBinder binder) {
		super(binder, "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
	}

	@Override
	public final String getId() throws RemoteException {
		Parcel obtainRequestParcel = this.G();
		// Transaction code 1 returns the id as a string in the reply.
		Parcel transactAndReadException = this.O(1,
				obtainRequestParcel);
		String readString = transactAndReadException.readString();
		// The reply is recycled here because O hands ownership of it to the caller.
		transactAndReadException.recycle();
		return readString;
	}

	@Override
	public final boolean c() throws RemoteException {
		Parcel obtainRequestParcel = this.G();
		Parcel transactAndReadException = this.O(6,
				obtainRequestParcel);
		// The boolean comes back as an int, and any nonzero value counts as true.
		boolean z = transactAndReadException.readInt() != 0;
		transactAndReadException.recycle();
		return z;
	}

	@Override
	public final boolean a0(boolean setOpt) throws RemoteException {
		Parcel requestParcel = this.G();
		// The argument is ignored; the request always carries 1.
		requestParcel.writeInt(1);
		// Transaction code 2 sends the int written above and returns the boolean decoded from the
		// reply.
		Parcel transactAndReadException = this.O(
				2, requestParcel);
		boolean optOutEnabled = transactAndReadException.readInt() != 0;
		transactAndReadException.recycle();
		return optOutEnabled;
	}
}
