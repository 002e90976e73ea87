package com.google.android.gms.internal.cast;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** Base of the cast stubs that receive calls of a service interface. */
public abstract class o00oO0o extends Binder implements IInterface {

    protected o00oO0o(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code > IBinder.LAST_CALL_TRANSACTION) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            data.enforceInterface(getInterfaceDescriptor());
        }
        return OooOOoo(code, data, reply, flags);
    }

    /** Handles one call; false if code is unknown. */
    protected abstract boolean OooOOoo(int code, Parcel data, Parcel reply, int flags) throws RemoteException;
}
