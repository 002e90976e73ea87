/*
 * Client proxy for the ICastContext binder interface. Queries send a transaction through OooOo0,
 * read the reply Parcel and recycle it before returning; commands write their arguments and send
 * through OooOo. Code 1 returns a Bundle, 5 and 6 return binders for the session and discovery
 * managers, 13 returns an int, 14 sends a flag and 3 sends a listener.
 */
package com.google.android.gms.cast.framework;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class o00 extends com.google.android.gms.internal.cast.OooO00o implements o0O0ooO {
    o00(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.cast.framework.ICastContext");
    }

    @Override
    public final Bundle OooO0OO() throws RemoteException {
        Parcel parcel = OooOo0(1, OooOOoo());
        // Decodes the reply with Bundle.CREATOR before the parcel is recycled, since the Bundle is
        // read from it.
        Bundle bundle = (Bundle) com.google.android.gms.internal.cast.o0000O0.OooO00o(parcel, Bundle.CREATOR);
        parcel.recycle();
        return bundle;
    }


    @Override
    public final o00Oo0 OooO0Oo() throws RemoteException {
        Parcel parcel = OooOo0(6, OooOOoo());
        IBinder readStrongBinder = parcel.readStrongBinder();


        o00Oo0 iDiscoveryManager;
        // A null binder in the reply gives null rather than a proxy.
        if (readStrongBinder == null) {
            iDiscoveryManager = null;
        } else {
            IInterface queryLocalInterface = readStrongBinder
                    .queryLocalInterface("com.google.android.gms.cast.framework.IDiscoveryManager");
            // A same-process binder returns its local object here and is used directly; a remote
            // one is wrapped in an o00O0O proxy.
            if (queryLocalInterface instanceof o00Oo0) {
                iDiscoveryManager = (o00Oo0) queryLocalInterface;
            } else {
                iDiscoveryManager = new o00O0O(readStrongBinder);
            }
        }
        parcel.recycle();
        return iDiscoveryManager;
    }


    @Override
    public final int OooO0o() throws RemoteException {
        Parcel parcel = OooOo0(13, OooOOoo());
        int readInt = parcel.readInt();
        parcel.recycle();
        return readInt;
    }


    @Override
    public final oo0o0Oo OooO0oO() throws RemoteException {
        Parcel parcel = OooOo0(5, OooOOoo());
        IBinder readStrongBinder = parcel.readStrongBinder();

        oo0o0Oo iSessionManager;
        if (readStrongBinder == null) {
            iSessionManager = null;
        } else {
            IInterface queryLocalInterface = readStrongBinder
                    .queryLocalInterface("com.google.android.gms.cast.framework.ISessionManager");
            if (queryLocalInterface instanceof oo0o0Oo) {
                iSessionManager = (oo0o0Oo) queryLocalInterface;
            } else {
                // Same choice as for the discovery manager, with o0OO00O as the remote proxy.
                iSessionManager = new o0OO00O(readStrongBinder);
            }
        }

        parcel.recycle();
        return iSessionManager;
    }


    @Override
    public final void OoooOO0(boolean z) throws RemoteException {
        Parcel parcel = OooOOoo();
        int i = com.google.android.gms.internal.cast.o0000O0.OooO0O0;
        // The flag is sent as 1 or 0.
        parcel.writeInt(z ? 1 : 0);
        OooOo(14, parcel);
    }


    @Override
    public final void o0000O0(o000O listener) throws RemoteException {
        Parcel parcel = OooOOoo();
        com.google.android.gms.internal.cast.o0000O0.OooO0o0(parcel, listener);
        OooOo(3, parcel);
    }


}
