/*
 * Reads a safe-parcel object with a long in field 1 and three byte arrays in fields 2, 3 and 4,
 * then builds a zzn. Other ids are skipped.
 */
package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class o00000O0 implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        byte[] firstBytes = null;
        byte[] secondBytes = null;
        byte[] thirdBytes = null;
        // A primitive long has no null, so an absent field 1 reaches the constructor as 0.
        long longValue = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId == 1) {
                // readLong reads the primitive long stored under this field header.
                longValue = SafeParcelReader.readLong(parcel, header);
            } else if (fieldId == 2) {
                firstBytes = SafeParcelReader.createByteArray(parcel, header);
            } else if (fieldId == 3) {
                secondBytes = SafeParcelReader.createByteArray(parcel, header);
            } else if (fieldId != 4) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                thirdBytes = SafeParcelReader.createByteArray(parcel, header);
            }
        }
        // Fails unless parsing ended exactly at the end offset from the header.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The long from field 1 comes first, followed by the arrays from fields 2, 3 and 4 in that
        // order.
        return new zzn(longValue, firstBytes, secondBytes, thirdBytes);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new zzn[i];
    }
}
