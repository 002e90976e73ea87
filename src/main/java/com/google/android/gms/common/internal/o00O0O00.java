/*
 * Server-side binder stub for the ICertData descriptor, with a static helper that turns an IBinder
 * into an o00O0O0.
 */
package com.google.android.gms.common.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public abstract class o00O0O00 extends com.google.android.gms.internal.common.OooOo00 implements o00O0O0 {

    public o00O0O00() {
        super("com.google.android.gms.common.internal.ICertData");
    }

    public static o00O0O0 OooOo0(IBinder iBinder) {
        // A binder in the same process returns its local implementation directly. Otherwise the
        // binder is wrapped in a new o00O0.
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.ICertData");
        if (queryLocalInterface instanceof o00O0O0) {
            return (o00O0O0) queryLocalInterface;
        } else {
            return new o00O0(iBinder);
        }
    }

    @Override
    protected final boolean OooOOoo(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 1) {
            if (code != 2) {
                return false;
            }
            int version = OooO00o();
            reply.writeNoException();
            reply.writeInt(version);
        } else {
            IObjectWrapper certificate = OooO0o0();
            reply.writeNoException();
            com.google.android.gms.internal.common.OooOo.OooO0Oo(reply, certificate);
        }
        return true;
    }
}
