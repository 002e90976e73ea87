/*
 * Calls a remote certificate holder through its binder: each method sends one transaction and
 * turns the reply into a value, either a version int or a wrapped certificate object.
 */
package com.google.android.gms.common.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

/** Proxy of a remote certificate holder (ICertData). */
final class o00O0 extends com.google.android.gms.internal.common.OooO00o implements o00O0O0 {
    o00O0(IBinder binder) {
        super(binder, "com.google.android.gms.common.internal.ICertData");
    }

    @Override
    public final int OooO00o() throws RemoteException {
        // Transaction 2; the int is read before the reply is recycled, since a recycled parcel can
        // no longer be read.
        Parcel reply = OooOOoo(2, OooOo0());
        int version = reply.readInt();
        reply.recycle();
        return version;
    }

    @Override
    public final IObjectWrapper OooO0o0() throws RemoteException {
        Parcel reply = OooOOoo(1, OooOo0());
        IObjectWrapper certificate = IObjectWrapper.OooO00o_2.OooOo0(reply.readStrongBinder());
        reply.recycle();
        return certificate;
    }
}
