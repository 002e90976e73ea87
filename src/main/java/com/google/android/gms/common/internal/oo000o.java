/*
 * Parcelable creator that rebuilds a ClientIdentity from a SafeParcel. Field 1 gives the uid and
 * field 2 the package name. If either is missing, the result has uid 0 or a null name.
 */
package com.google.android.gms.common.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class oo000o implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.Oooo0O0(parcel);
        int uid = 0;
        String packageName = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.OooOoOO(parcel);
            int fieldId = SafeParcelReader.OooOo0(header);
            // Id 1 is checked first, and every id other than 2 is then skipped, so the last branch
            // handles only id 2.
            if (fieldId == 1) {
                uid = SafeParcelReader.OooOoo(parcel, header);
            } else if (fieldId != 2) {
                SafeParcelReader.Oooo0(parcel, header);
            } else {
                packageName = SafeParcelReader.OooOOOO(parcel, header);
            }
        }
        SafeParcelReader.OooOo00(parcel, end);
        return new ClientIdentity(uid, packageName);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ClientIdentity[size];
    }
}
