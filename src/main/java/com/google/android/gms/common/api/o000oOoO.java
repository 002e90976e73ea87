/*
 * Rebuilds Scope objects from a parcel, reading field 1 as the version and field 2 as the name
 * until the bound from Oooo0O0 is reached.
 */
package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/** Creator for {@link Scope}. */
public final class o000oOoO implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.Oooo0O0(parcel);
        // Absent fields keep these defaults, so a parcel without field 2 yields a Scope with a
        // null name.
        int version = 0;
        String name = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.OooOoOO(parcel);
            int fieldId = SafeParcelReader.OooOo0(header);
            if (fieldId != 1) {
                if (fieldId != 2) {
                    SafeParcelReader.Oooo0(parcel, header);
                } else {
                    name = SafeParcelReader.OooOOOO(parcel, header);
                }
            } else {
                version = SafeParcelReader.OooOoo(parcel, header);
            }
        }
        SafeParcelReader.OooOo00(parcel, end);
        return new Scope(version, name);
    }

    @Override
    public final Object[] newArray(int size) {
        // Only allocates the array, and each slot starts as null.
        return new Scope[size];
    }
}
