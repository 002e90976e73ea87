/*
 * Parcelable creator that rebuilds a zai from a safe-parcel. Field 1 is the version code and field
 * 2 a zat built by its creator, with other ids skipped.
 */
package com.google.android.gms.signin.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.zat;

public final class OooOOO0 implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        zat accountInfo = null;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // The version stays 0 and accountInfo stays null when their fields are absent.
        int versionCode = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    versionCode = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    accountInfo = SafeParcelReader.createParcelable(parcel, header, zat.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Rejects a parcel whose data does not end exactly at the header's end position.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zai(versionCode, accountInfo);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zai[size];
    }
}
