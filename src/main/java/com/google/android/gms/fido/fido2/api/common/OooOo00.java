/*
 * Reads a safe-parcel object into PublicKeyCredentialRpEntity. Field 2 holds id, field 3 name and
 * field 4 icon, all strings. Other ids are skipped, and absent fields stay null.
 */
package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class OooOo00 implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Null until field 2 is read. A repeated field id overwrites the earlier value.
        String id = null;
        String name = null;
        String icon = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            // 2 and 3 are matched first, and any id other than 4 is skipped. The final else
            // therefore reads only field 4.
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId == 2) {
                id = SafeParcelReader.createString(parcel, header);
            } else if (fieldId == 3) {
                name = SafeParcelReader.createString(parcel, header);
            } else if (fieldId != 4) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                icon = SafeParcelReader.createString(parcel, header);
            }
        }
        // Fails unless the position ends exactly at the object end from the header.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new PublicKeyCredentialRpEntity(id, name, icon);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new PublicKeyCredentialRpEntity[i];
    }
}
