/*
 * Reads a safe-parcel object into a PublicKeyCredentialDescriptor, with a type string in field 2,
 * id bytes in field 3 and a list of transports in field 4. Other ids are skipped. Absent fields
 * are passed to the constructor as null.
 */
package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.fido.common.Transport;

import java.util.ArrayList;

public final class OooOOO0 implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String type = null;
        byte[] id = null;
        // Remains null when field 4 is missing. An empty list comes back only if the parcel wrote
        // one.
        ArrayList transports = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId == 2) {
                type = SafeParcelReader.createString(parcel, header);
            } else if (fieldId == 3) {
                id = SafeParcelReader.createByteArray(parcel, header);
            } else if (fieldId != 4) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                // Each element is rebuilt by Transport.CREATOR. Where that creator reads a string
                // and wraps an unsupported value in a RuntimeException, one bad entry makes the
                // whole descriptor fail to load.
                transports = SafeParcelReader.createTypedList(parcel, header, Transport.CREATOR);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new PublicKeyCredentialDescriptor(type, id, transports);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new PublicKeyCredentialDescriptor[i];
    }
}
