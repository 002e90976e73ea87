/*
 * Parcelable creator that rebuilds a zax from three int fields (ids 1 to 3) and a Scope array (id
 * 4), read until the end position.
 */
package com.google.android.gms.common.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class o0000O0O implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.Oooo0O0(parcel);
        int i = 0;
        Scope[] scopeArr = null;
        int i2 = 0;
        int i3 = 0;
        // Ids can arrive in any order; a repeated id keeps the last value read.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.OooOoOO(parcel);
            int fieldId = SafeParcelReader.OooOo0(header);
            if (fieldId == 1) {
                i = SafeParcelReader.OooOoo(parcel, header);
            } else if (fieldId == 2) {
                i2 = SafeParcelReader.OooOoo(parcel, header);
            } else if (fieldId == 3) {
                i3 = SafeParcelReader.OooOoo(parcel, header);
            } else if (fieldId != 4) {
                SafeParcelReader.Oooo0(parcel, header);
            } else {
                scopeArr = SafeParcelReader.OooOOo(parcel, header, Scope.CREATOR);
            }
        }
        SafeParcelReader.OooOo00(parcel, end);
        // Absent fields stay 0, or null for the scopes array.
        return new zax(i, i2, i3, scopeArr);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new zax[i];
    }
}
