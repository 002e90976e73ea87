/*
 * Client proxy for ISignInButtonCreator with one call. It writes a wrapped object and a zax, sends
 * transaction 2 and wraps the returned binder.
 */
package com.google.android.gms.common.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class o00000O0 extends com.google.android.gms.internal.base.OooO00o implements IInterface {
    o00000O0(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.common.internal.ISignInButtonCreator");
    }

    public final com.google.android.gms.dynamic.OooO00o o0000OOo(com.google.android.gms.dynamic.OooO00o objectWrapper, zax scopeRequest) throws RemoteException {
        Parcel data = OooOOoo();
        com.google.android.gms.internal.base.OooO0OO_2.OooO0OO(data, objectWrapper);
        com.google.android.gms.internal.base.OooO0OO_2.OooO0O0(data, scopeRequest);
        // Transaction code 2 selects the remote method; the reply is read once and then recycled.
        Parcel reply = OooOo0(2, data);
        // The strong binder from the reply is turned back into a dynamic.OooO00o wrapper.
        com.google.android.gms.dynamic.OooO00o result = com.google.android.gms.dynamic.OooO00o.OooO00o_2.OooOo0(reply.readStrongBinder());
        reply.recycle();
        return result;
    }
}
