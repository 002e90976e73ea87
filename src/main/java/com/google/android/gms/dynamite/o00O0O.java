/*
 * Client proxy for the IDynamiteLoader binder interface. Each method takes a parcel from OooOo0
 * and writes its arguments in a fixed order. It then passes the parcel to OooOOoo with a
 * per-method transaction code and reads one value from the returned parcel. That parcel is
 * recycled before the value is returned. Any RemoteException from the call propagates to the
 * caller.
 */
package com.google.android.gms.dynamite;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public final class o00O0O extends com.google.android.gms.internal.common.OooO00o implements IInterface {
    o00O0O(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.dynamite.IDynamiteLoader");
    }

    /**
     * Sends transaction 6 without adding any arguments and returns the single int read from the
     * reply.
     */
    public final int OooO0o() throws RemoteException {
        Parcel transactAndRead = OooOOoo(6, OooOo0());
        int readInt = transactAndRead.readInt();
        // The int is read before recycle because a recycled Parcel must not be read again.
        transactAndRead.recycle();
        return readInt;
    }

    /**
     * Sends transaction 3 with the wrapper, the string and the boolean, and returns the int from
     * the reply.
     */
    public final int OooOo(IObjectWrapper iObjectWrapper, String str, boolean z) throws RemoteException {
        Parcel newRequestParcel = OooOo0();
        // The write order has to match the order in which the receiving side reads; swapping two
        // writes would shift every later field.
        com.google.android.gms.internal.common.OooOo.OooO0Oo(newRequestParcel, iObjectWrapper);
        newRequestParcel.writeString(str);
        com.google.android.gms.internal.common.OooOo.OooO0OO(newRequestParcel, z);
        Parcel transactAndRead = OooOOoo(3, newRequestParcel);
        int readInt = transactAndRead.readInt();
        transactAndRead.recycle();
        return readInt;
    }

    /**
     * Identical to OooOo except for transaction code 5, so the two must not be swapped when
     * calling.
     */
    public final int o0000OOO(IObjectWrapper iObjectWrapper, String str, boolean z) throws RemoteException {
        Parcel newRequestParcel = OooOo0();
        com.google.android.gms.internal.common.OooOo.OooO0Oo(newRequestParcel, iObjectWrapper);
        newRequestParcel.writeString(str);
        com.google.android.gms.internal.common.OooOo.OooO0OO(newRequestParcel, z);
        Parcel transactAndRead = OooOOoo(5, newRequestParcel);
        int readInt = transactAndRead.readInt();
        transactAndRead.recycle();
        return readInt;
    }

    /**
     * Sends transaction 2 with the wrapper, the string and the int. The returned binder is
     * converted through the IObjectWrapper helper, which gives null for a null binder.
     */
    public final IObjectWrapper o0000OOo(IObjectWrapper iObjectWrapper, String str, int i) throws RemoteException {
        Parcel newRequestParcel = OooOo0();
        com.google.android.gms.internal.common.OooOo.OooO0Oo(newRequestParcel, iObjectWrapper);
        newRequestParcel.writeString(str);
        newRequestParcel.writeInt(i);
        Parcel transactAndRead = OooOOoo(2, newRequestParcel);
        IObjectWrapper asInterface = IObjectWrapper.OooO00o_2.OooOo0(transactAndRead.readStrongBinder());
        transactAndRead.recycle();
        return asInterface;
    }

    /**
     * Same arguments and conversion as o0000OOo, but uses transaction code 4.
     */
    public final IObjectWrapper o0000Oo(IObjectWrapper iObjectWrapper, String str, int i) throws RemoteException {
        Parcel newRequestParcel = OooOo0();
        com.google.android.gms.internal.common.OooOo.OooO0Oo(newRequestParcel, iObjectWrapper);
        newRequestParcel.writeString(str);
        newRequestParcel.writeInt(i);
        Parcel transactAndRead = OooOOoo(4, newRequestParcel);
        IObjectWrapper asInterface = IObjectWrapper.OooO00o_2.OooOo0(transactAndRead.readStrongBinder());
        transactAndRead.recycle();
        return asInterface;
    }

    /**
     * Sends transaction 8. The second wrapper is written after the int, so it lands last in the
     * request.
     */
    public final IObjectWrapper o0000Oo0(IObjectWrapper iObjectWrapper, String str, int i, IObjectWrapper iObjectWrapper2) throws RemoteException {
        Parcel newRequestParcel = OooOo0();
        com.google.android.gms.internal.common.OooOo.OooO0Oo(newRequestParcel, iObjectWrapper);
        newRequestParcel.writeString(str);
        newRequestParcel.writeInt(i);
        com.google.android.gms.internal.common.OooOo.OooO0Oo(newRequestParcel, iObjectWrapper2);
        Parcel transactAndRead = OooOOoo(8, newRequestParcel);
        IObjectWrapper asInterface = IObjectWrapper.OooO00o_2.OooOo0(transactAndRead.readStrongBinder());
        transactAndRead.recycle();
        return asInterface;
    }

    /**
     * Sends transaction 7 with the wrapper, the string, the boolean and then the long, and
     * converts the returned binder through the IObjectWrapper helper.
     */
    public final IObjectWrapper o0000OoO(IObjectWrapper iObjectWrapper, String str, boolean z, long j) throws RemoteException {
        Parcel newRequestParcel = OooOo0();
        com.google.android.gms.internal.common.OooOo.OooO0Oo(newRequestParcel, iObjectWrapper);
        newRequestParcel.writeString(str);
        com.google.android.gms.internal.common.OooOo.OooO0OO(newRequestParcel, z);
        newRequestParcel.writeLong(j);
        Parcel transactAndRead = OooOOoo(7, newRequestParcel);
        IObjectWrapper asInterface = IObjectWrapper.OooO00o_2.OooOo0(transactAndRead.readStrongBinder());
        transactAndRead.recycle();
        return asInterface;
    }
}
