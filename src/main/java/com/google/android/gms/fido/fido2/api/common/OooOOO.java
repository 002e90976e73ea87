/*
 * Reads a safe-parcel object into PublicKeyCredentialParameters, with a type string in field 2 and
 * an integer algorithm in field 3. Any other id is skipped.
 */
package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class OooOOO implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String type = null;
        // Boxed so that a missing field 3 reaches the constructor as null rather than 0.
        Integer algorithm = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            // The branches check for 2 first, then treat anything that is not 3 as unknown. The
            // final else therefore handles exactly field 3.
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId == 2) {
                type = SafeParcelReader.createString(parcel, header);
            } else if (fieldId != 3) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                algorithm = SafeParcelReader.readIntegerObject(parcel, header);
            }
        }
        // Checks that reading ended exactly at the end offset from the header.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new PublicKeyCredentialParameters(type, algorithm);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new PublicKeyCredentialParameters[i];
    }
}
