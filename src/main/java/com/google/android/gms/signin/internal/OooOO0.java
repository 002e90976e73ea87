/*
 * Client proxy for the sign-in service. o0000OOo writes the zai request and then the callbacks
 * into a fresh parcel from OooOOoo. It sends the parcel as transaction 12 through OooOo.
 */
package com.google.android.gms.signin.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.base.OooO00o;
import com.google.android.gms.internal.base.OooO0OO_2;

public final class OooOO0 extends OooO00o implements IInterface {
    OooOO0(IBinder binder) {
        super(binder, "com.google.android.gms.signin.internal.ISignInService");
    }

    public final void o0000OOo(zai request, OooO callbacks) throws RemoteException {
        Parcel data = OooOOoo();
        OooO0OO_2.OooO0O0(data, request);
        OooO0OO_2.OooO0OO(data, callbacks);
        OooOo(12, data);
    }
}
