/*
 * Parcelable creator that rebuilds a zav from tagged fields read until the end position: an int
 * (1), a binder (2), a ConnectionResult (3) and two booleans (4, 5).
 */
package com.google.android.gms.common.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class o0000O0 implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.Oooo0O0(parcel);
        int i = 0;
        IBinder iBinder = null;
        ConnectionResult connectionResult = null;
        boolean z = false;
        boolean z2 = false;
        // Each header's field id picks one local. Ids may come in any order, and a repeat
        // overwrites the earlier value.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.OooOoOO(parcel);
            int fieldId = SafeParcelReader.OooOo0(header);
            if (fieldId == 1) {
                i = SafeParcelReader.OooOoo(parcel, header);
            } else if (fieldId == 2) {
                iBinder = SafeParcelReader.OooOoo0(parcel, header);
            } else if (fieldId == 3) {
                connectionResult = SafeParcelReader.OooOOO(parcel, header, ConnectionResult.CREATOR);
            } else if (fieldId == 4) {
                z = SafeParcelReader.OooOo0O(parcel, header);
            } else if (fieldId != 5) {
                SafeParcelReader.Oooo0(parcel, header);
            } else {
                z2 = SafeParcelReader.OooOo0O(parcel, header);
            }
        }
        SafeParcelReader.OooOo00(parcel, end);
        // Missing fields keep their defaults: 0, a null binder, a null result and false for both
        // booleans.
        return new zav(i, iBinder, connectionResult, z, z2);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new zav[i];
    }
}
