/*
 * Receiving side of IGmsCallbacks: OooOOoo unpacks each incoming transaction and calls the
 * matching OooOo00 method, leaving the work to a subclass. Codes 1 and 3 carry an int, a binder
 * and a parcelable (Bundle or zzj). Code 2 carries an int and a Bundle.
 */
package com.google.android.gms.common.internal;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

public abstract class o0000OO0 extends com.google.android.gms.internal.common.OooOo00 implements OooOo00 {
    public o0000OO0() {
        super("com.google.android.gms.common.internal.IGmsCallbacks");
    }

    @Override
    protected final boolean OooOOoo(int i, Parcel parcel, Parcel parcel2, int i2) {
        if (i == 1) {
            int readInt = parcel.readInt();
            IBinder readStrongBinder = parcel.readStrongBinder();
            // The Bundle is read through Bundle.CREATOR via OooOo.OooO00o; OooOo.OooO0O0 then runs
            // before the callback.
            Bundle bundle = (Bundle) com.google.android.gms.internal.common.OooOo.OooO00o(parcel, Bundle.CREATOR);
            com.google.android.gms.internal.common.OooOo.OooO0O0(parcel);
            oo000o(readInt, readStrongBinder, bundle);
        } else if (i == 2) {
            int readInt = parcel.readInt();
            Bundle bundle = (Bundle) com.google.android.gms.internal.common.OooOo.OooO00o(parcel, Bundle.CREATOR);
            com.google.android.gms.internal.common.OooOo.OooO0O0(parcel);
            OoooOOo(readInt, bundle);
        } else if (i != 3) {
            // Unknown codes return false, with nothing written to the reply.
            return false;
        } else {
            int readInt = parcel.readInt();
            IBinder readStrongBinder = parcel.readStrongBinder();
            zzj connectionInfo = (zzj) com.google.android.gms.internal.common.OooOo.OooO00o(parcel, zzj.CREATOR);
            com.google.android.gms.internal.common.OooOo.OooO0O0(parcel);
            o00oO0o(readInt, readStrongBinder, connectionInfo);
        }
        // Reached only after a handler returns normally, marking the reply as exception-free.
        parcel2.writeNoException();
        return true;
    }
}
