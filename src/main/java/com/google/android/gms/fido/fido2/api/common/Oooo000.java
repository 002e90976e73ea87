/*
 * Reads a safe-parcel object into PublicKeyCredentialUserEntity. Field 2 holds the id as bytes,
 * and fields 3, 4 and 5 hold name, icon and displayName as strings. Unknown ids are skipped, and
 * missing fields stay null.
 */
package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class Oooo000 implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // The id is read as raw bytes with createByteArray, not as a string like the other three
        // fields.
        byte[] id = null;
        String name = null;
        String icon = null;
        String displayName = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            // Ids 2, 3 and 4 are matched in turn, and anything other than 5 is skipped. The last
            // else handles field 5 only.
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId == 2) {
                id = SafeParcelReader.createByteArray(parcel, header);
            } else if (fieldId == 3) {
                name = SafeParcelReader.createString(parcel, header);
            } else if (fieldId == 4) {
                icon = SafeParcelReader.createString(parcel, header);
            } else if (fieldId != 5) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                displayName = SafeParcelReader.createString(parcel, header);
            }
        }
        // Throws if reading did not stop exactly at the object end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The arguments are in field order 2 to 5.
        return new PublicKeyCredentialUserEntity(id, name, icon, displayName);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new PublicKeyCredentialUserEntity[i];
    }
}
