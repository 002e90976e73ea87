/*
 * Subclasses take a request parcel from OooOo0, which already holds the interface token, write
 * their arguments into it, and pass it with a code to OooOOoo. The request is recycled there, and
 * a returned reply belongs to the caller to recycle.
 */
package com.google.android.gms.internal.common;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

// Binder client-side proxy base.
// Wraps the remote binder and sends transactions with the interface token.
public class OooO00o implements IInterface {
    private final IBinder OooO00o_4;
    private final String OooO0O0;

    protected final Parcel OooOOoo(int code, Parcel inParcel) throws RemoteException {
        Parcel outParcel = Parcel.obtain();
        try {
            OooO00o_4.transact(code, inParcel, outParcel, 0);
            // Rethrows an exception that the remote side wrote into the reply instead of returning
            // that reply.
            outParcel.readException();
            return outParcel;
        } catch (RuntimeException e) {
            outParcel.recycle();
            throw e;
        } finally {
            inParcel.recycle();
        }
    }

    protected final Parcel OooOo0() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(OooO0O0);
        return parcel;
    }

    protected OooO00o(IBinder iBinder, String str) {
        this.OooO00o_4 = iBinder;
        this.OooO0O0 = str;
    }

    @Override
    public final IBinder asBinder() {
        return this.OooO00o_4;
    }
}
