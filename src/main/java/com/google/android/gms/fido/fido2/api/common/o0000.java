/*
 * Reads a safe-parcel object into a FidoAppIdExtension. Its only field is a string in field id 2.
 */
package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class o0000 implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String appId = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            // Every id except 2 is skipped, including 1, using the size in its header.
            if (SafeParcelReader.getFieldId(header) != 2) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                appId = SafeParcelReader.createString(parcel, header);
            }
        }
        // Fails unless the reads ended exactly at the end offset from the header.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new FidoAppIdExtension(appId);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new FidoAppIdExtension[i];
    }
}
