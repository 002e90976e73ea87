/*
 * Client-side proxy for an Oooo0 that lives in another process; the IMediaRouter dispatcher
 * creates it when a callback binder is not local. Each void method takes a parcel from OooOOoo,
 * writes its strings, then the bundle, then any int, and sends the parcel through OooOo with its
 * own code: 1, 2, 3, 4, 6 or 8. OooO0o alone reads a reply: it sends code 7 through OooOo0 and
 * reads one int back.
 */
package com.google.android.gms.internal.cast;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class Oooo000 extends OooO00o implements Oooo0 {
    Oooo000(IBinder binder) {
        super(binder, "com.google.android.gms.cast.framework.internal.IMediaRouterCallback");
    }

    @Override
    public final void OoooooO(String routeId, Bundle bundle) throws RemoteException {
        Parcel obtainParcel = OooOOoo();
        obtainParcel.writeString(routeId);
        o0000O0.OooO0OO(obtainParcel, bundle);
        // Sent through OooOo, which takes only the request parcel, so nothing is read back.
        OooOo(1, obtainParcel);
    }

    @Override
    public final void o0000OO(String routeId, Bundle bundle, int reason) throws RemoteException {
        Parcel obtainParcel = OooOOoo();
        obtainParcel.writeString(routeId);
        o0000O0.OooO0OO(obtainParcel, bundle);
        obtainParcel.writeInt(reason);
        OooOo(6, obtainParcel);
    }

    @Override
    public final int OooO0o() throws RemoteException {
        Parcel transactAndRead = OooOo0(7, OooOOoo());
        int readInt = transactAndRead.readInt();
        // Recycled only after the int has been read, since the parcel must not be read once
        // recycled.
        transactAndRead.recycle();
        return readInt;
    }

    @Override
    public final void Oooo0oO(String routeId, Bundle bundle) throws RemoteException {
        Parcel obtainParcel = OooOOoo();
        obtainParcel.writeString(routeId);
        o0000O0.OooO0OO(obtainParcel, bundle);
        OooOo(3, obtainParcel);
    }

    @Override
    public final void OooOoO(String routeId, Bundle bundle) throws RemoteException {
        Parcel obtainParcel = OooOOoo();
        obtainParcel.writeString(routeId);
        o0000O0.OooO0OO(obtainParcel, bundle);
        OooOo(4, obtainParcel);
    }

    @Override
    public final void o000oOoO(String name, String routeId, Bundle bundle) throws RemoteException {
        Parcel obtainParcel = OooOOoo();
        // The receiving side must read in this same order: name, then route id, then bundle.
        obtainParcel.writeString(name);
        obtainParcel.writeString(routeId);
        o0000O0.OooO0OO(obtainParcel, bundle);
        OooOo(8, obtainParcel);
    }

    @Override
    public final void OoooOoo(String routeId, Bundle bundle) throws RemoteException {
        Parcel obtainParcel = OooOOoo();
        obtainParcel.writeString(routeId);
        o0000O0.OooO0OO(obtainParcel, bundle);
        OooOo(2, obtainParcel);
    }
}
