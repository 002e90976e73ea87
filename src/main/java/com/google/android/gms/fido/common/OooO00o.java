/*
 * Rebuilds a Transport from a parcel that holds only its string form, and makes typed Transport
 * arrays.
 */
package com.google.android.gms.fido.common;

import android.os.Parcel;
import android.os.Parcelable;

final class OooO00o implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        String readString = parcel.readString();
        try {
            // A string that fromString rejects raises a checked exception, which is rethrown
            // unchecked because createFromParcel cannot declare it.
            return Transport.fromString(readString);
        } catch (Transport.UnsupportedTransportException e) {
            throw new RuntimeException(e);
        }
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new Transport[i];
    }
}
