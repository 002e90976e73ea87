/*
 * Client-side proxy for the ICastService Binder interface. Each method writes an OooOO0 callback
 * and a string array, then sends them with transaction code 5, 6 or 7. No reply parcel is read, so
 * results can only come back through the callback's o0O0O00. o00000O0.createServiceInterface
 * creates instances.
 */
package com.google.android.gms.cast.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class OooOOOO extends com.google.android.gms.internal.cast.OooO00o implements IInterface {
    OooOOOO(IBinder binder) {
        super(binder, "com.google.android.gms.cast.internal.ICastService");
    }

    public final void o0000OOo(OooOO0 callback, String[] strings) throws RemoteException {
        Parcel data = OooOOoo();
        // The callback is written first and the array second, and the receiving side must read
        // them in that order.
        com.google.android.gms.internal.cast.o0000O0.OooO0o0(data, callback);
        data.writeStringArray(strings);
        o0000OOO(5, data);
    }

    public final void o0000Oo(OooOO0 callback, String[] strings) throws RemoteException {
        Parcel data = OooOOoo();
        com.google.android.gms.internal.cast.o0000O0.OooO0o0(data, callback);
        data.writeStringArray(strings);
        o0000OOO(6, data);
    }

    public final void o0000Oo0(OooOO0 callback, String[] strings) throws RemoteException {
        Parcel data = OooOOoo();
        com.google.android.gms.internal.cast.o0000O0.OooO0o0(data, callback);
        data.writeStringArray(strings);
        o0000OOO(7, data);
    }
}
