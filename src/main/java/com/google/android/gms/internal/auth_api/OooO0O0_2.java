package com.google.android.gms.internal.auth_api;

import android.os.Parcel;
import android.os.RemoteException;

/** Base of the auth stubs that receive calls of a service interface (the shared stub base). */
public abstract class OooO0O0_2 extends com.google.android.gms.internal.base.OooO0O0_2 {
    protected OooO0O0_2(String descriptor) {
        super(descriptor);
    }

    @Override
    protected final boolean o0000OOO(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        return OooOOoo(code, data, reply, flags);
    }

    /** Handles one call; false if code is unknown. */
    protected abstract boolean OooOOoo(int code, Parcel data, Parcel reply, int flags) throws RemoteException;
}
