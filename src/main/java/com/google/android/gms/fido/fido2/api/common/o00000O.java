/*
 * Reads a safe-parcel object whose field 1 is a typed list of zzn and wraps that list in a zzp.
 * Other ids are skipped.
 */
package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class o00000O implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Stays null when field 1 is absent, so zzp is then built with null, not an empty list.
        ArrayList arrayList = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            if (SafeParcelReader.getFieldId(header) != 1) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                // Reads an element count, then rebuilds that many elements through zzn.CREATOR.
                arrayList = SafeParcelReader.createTypedList(parcel, header, zzn.CREATOR);
            }
        }
        // Throws if reading did not end exactly at the object end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zzp(arrayList);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new zzp[i];
    }
}
