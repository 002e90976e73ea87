/*
 * Client-side proxy for the ICastDeviceController Binder interface. Each method takes a fresh
 * Parcel from OooOOoo, writes its arguments in a fixed order and hands the parcel to o0000OOO with
 * a per-method transaction code. No method reads a reply. The remote side decodes by write order
 * and code, so changing either breaks the call.
 */
package com.google.android.gms.cast.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.cast.LaunchOptions;
import com.google.android.gms.cast.zzbu;

public final class OooOO0O extends com.google.android.gms.internal.cast.OooO00o implements IInterface {
    OooOO0O(IBinder binder) {
        super(binder, "com.google.android.gms.cast.internal.ICastDeviceController");
    }

    public final void OooO0OO() throws RemoteException {
        // Codes 1, 17 and 19 carry nothing beyond what OooOOoo puts in the parcel.
        o0000OOO(1, OooOOoo());
    }

    public final void o0000OOo() throws RemoteException {
        o0000OOO(17, OooOOoo());
    }

    public final void o0000Oo(String str, LaunchOptions launchOptions) throws RemoteException {
        Parcel data = OooOOoo();
        data.writeString(str);
        // LaunchOptions is written through o0000O0.OooO0OO after the string, which is the argument
        // order for code 13.
        com.google.android.gms.internal.cast.o0000O0.OooO0OO(data, launchOptions);
        o0000OOO(13, data);
    }

    public final void o0000Oo0(String first, String second, zzbu value) throws RemoteException {
        Parcel data = OooOOoo();
        data.writeString(first);
        data.writeString(second);
        com.google.android.gms.internal.cast.o0000O0.OooO0OO(data, value);
        o0000OOO(14, data);
    }

    public final void o0000OoO(OooOOO listener) throws RemoteException {
        Parcel data = OooOOoo();
        // The listener is written with o0000O0.OooO0o0; an OooOOO0 subclass decodes the calls that
        // are made back on it.
        com.google.android.gms.internal.cast.o0000O0.OooO0o0(data, listener);
        o0000OOO(18, data);
    }

    public final void o0000o(String str) throws RemoteException {
        Parcel data = OooOOoo();
        data.writeString(str);
        o0000OOO(5, data);
    }

    public final void o0000o0(String str) throws RemoteException {
        Parcel data = OooOOoo();
        data.writeString(str);
        o0000OOO(11, data);
    }

    public final void o0000o0O(String first, String second, long value) throws RemoteException {
        Parcel data = OooOOoo();
        data.writeString(first);
        data.writeString(second);
        data.writeLong(value);
        o0000OOO(9, data);
    }

    public final void o0000o0o(boolean flag, double value, boolean otherFlag) throws RemoteException {
        Parcel data = OooOOoo();
        int i = com.google.android.gms.internal.cast.o0000O0.OooO0O0;
        // The booleans are written as int 1 or 0 on either side of the double, so the receiver
        // reads int, double, int.
        data.writeInt(flag ? 1 : 0);
        data.writeDouble(value);
        data.writeInt(otherFlag ? 1 : 0);
        o0000OOO(8, data);
    }

    public final void o0000oO0() throws RemoteException {
        o0000OOO(19, OooOOoo());
    }

    public final void o0000oOO(String str) throws RemoteException {
        Parcel data = OooOOoo();
        data.writeString(str);
        o0000OOO(12, data);
    }
}
