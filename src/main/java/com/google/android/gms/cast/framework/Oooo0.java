/*
 * Client proxy for the ICastSession binder interface: each method writes its arguments into a
 * Parcel from OooOOoo and passes it to OooOo with a fixed transaction code, and none reads a
 * reply. Codes are 1 for a Bundle, 2 and 5 for an int, 3 for a ConnectionResult, 4 for metadata,
 * two strings and a flag, and 6 for a flag and an int.
 */
package com.google.android.gms.cast.framework;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.cast.ApplicationMetadata;
import com.google.android.gms.common.ConnectionResult;

public final class Oooo0 extends com.google.android.gms.internal.cast.OooO00o implements o0OoOo0 {

    Oooo0(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.cast.framework.ICastSession");
    }

    @Override
    public final void OooO(int i) throws RemoteException {
        Parcel parcel = OooOOoo();
        parcel.writeInt(i);
        OooOo(2, parcel);
    }

    @Override
    public final void OooOO0(int i) throws RemoteException {
        Parcel parcel = OooOOoo();
        parcel.writeInt(i);
        OooOo(5, parcel);
    }

    @Override
    public final void OooOo0o(Bundle bundle) throws RemoteException {
        Parcel parcel = OooOOoo();
        com.google.android.gms.internal.cast.o0000O0.OooO0OO(parcel, bundle);
        OooOo(1, parcel);
    }

    @Override
    public final void o0000(
            ApplicationMetadata applicationMetadata, String str, String str2, boolean z) throws RemoteException {

        Parcel parcel = OooOOoo();
        // Fields go in a fixed order (metadata, both strings, then the flag), and the receiving
        // side must read them in that order.
        com.google.android.gms.internal.cast.o0000O0.OooO0OO(parcel, applicationMetadata);
        parcel.writeString(str);
        parcel.writeString(str2);
        parcel.writeInt(z ? 1 : 0);
        OooOo(4, parcel);
    }


    @Override
    public final void o0000oO(boolean z, int i) throws RemoteException {
        Parcel parcel = OooOOoo();
        int i2 = com.google.android.gms.internal.cast.o0000O0.OooO0O0;
        // Booleans go as ints, 1 for true and 0 for false.
        parcel.writeInt(z ? 1 : 0);
        parcel.writeInt(i);
        OooOo(6, parcel);
    }


    @Override
    public final void o00oO0O(ConnectionResult connectionResult) throws RemoteException {
        Parcel parcel = OooOOoo();
        com.google.android.gms.internal.cast.o0000O0.OooO0OO(parcel, connectionResult);
        OooOo(3, parcel);
    }
}
