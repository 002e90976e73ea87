/*
 * Client-side proxy for OooOo over a raw binder. Oooo writes the interface token, the callbacks
 * binder and the request into a parcel. It then sends transaction 46, waits for the reply and
 * turns a remote failure into a thrown exception.
 */
package com.google.android.gms.common.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.annotation.Nullable;

final class o000 implements OooOo {
    private final IBinder OooO00o;

    @Override
    public final IBinder asBinder() {
        return this.OooO00o;
    }

    o000(IBinder iBinder) {
        this.OooO00o = iBinder;
    }

    @Override
    public final void Oooo(OooOo00 gmsCallbacks, @Nullable GetServiceRequest getServiceRequest) {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.google.android.gms.common.internal.IGmsServiceBroker");
            // A null callbacks object is sent as a null binder.
            data.writeStrongBinder(gmsCallbacks != null ? gmsCallbacks.asBinder() : null);
            // The flag 1 or 0 tells the receiver whether a request follows.
            if (getServiceRequest != null) {
                data.writeInt(1);
                o0O0ooO.OooO00o(getServiceRequest, data, 0);
            } else {
                data.writeInt(0);
            }
            // Flags 0 make this a blocking call, so reply is filled before readException runs.
            this.OooO00o.transact(46, data, reply, 0);
            reply.readException();
        } catch (RemoteException e) {
            // OooOo declares no throws clause, so the remote failure is rethrown without declaring it.
            throw sneakyThrow(e);
        } finally {
            // This runs on success and on failure alike, so both parcels are always recycled.
            reply.recycle();
            data.recycle();
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
