/*
 * Client proxy for the IDynamiteLoaderV2 binder interface. Its two methods write the same argument
 * sequence, a wrapper, a string, an int and a second wrapper, to the parcel from OooOo0. They
 * differ only in the transaction code handed to OooOOoo. Each converts the returned strong binder
 * into an IObjectWrapper, which is null when the binder is null, and recycles the reply parcel.
 */
package com.google.android.gms.dynamite;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public final class o00Oo0 extends com.google.android.gms.internal.common.OooO00o implements IInterface {
    o00Oo0(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.dynamite.IDynamiteLoaderV2");
    }

    /**
     * Uses transaction code 2. The binder is read and converted before recycle, since the reply
     * parcel must not be touched afterwards.
     */
    public final IObjectWrapper OooOo(IObjectWrapper iObjectWrapper, String str, int i, IObjectWrapper iObjectWrapper2) throws RemoteException {
        Parcel newRequestParcel = OooOo0();
        com.google.android.gms.internal.common.OooOo.OooO0Oo(newRequestParcel, iObjectWrapper);
        newRequestParcel.writeString(str);
        newRequestParcel.writeInt(i);
        com.google.android.gms.internal.common.OooOo.OooO0Oo(newRequestParcel, iObjectWrapper2);
        Parcel transactAndRead = OooOOoo(2, newRequestParcel);
        IObjectWrapper asInterface = IObjectWrapper.OooO00o_2.OooOo0(transactAndRead.readStrongBinder());
        transactAndRead.recycle();
        return asInterface;
    }

    /**
     * Identical to OooOo apart from transaction code 3, so choosing the wrong method silently
     * invokes the other remote operation.
     */
    public final IObjectWrapper o0000OOO(IObjectWrapper iObjectWrapper, String str, int i, IObjectWrapper iObjectWrapper2) throws RemoteException {
        Parcel newRequestParcel = OooOo0();
        com.google.android.gms.internal.common.OooOo.OooO0Oo(newRequestParcel, iObjectWrapper);
        newRequestParcel.writeString(str);
        newRequestParcel.writeInt(i);
        com.google.android.gms.internal.common.OooOo.OooO0Oo(newRequestParcel, iObjectWrapper2);
        Parcel transactAndRead = OooOOoo(3, newRequestParcel);
        IObjectWrapper asInterface = IObjectWrapper.OooO00o_2.OooOo0(transactAndRead.readStrongBinder());
        transactAndRead.recycle();
        return asInterface;
    }
}
