/*
 * Reads a safe-parcel object holding a single boolean in field 1 and builds a
 * GoogleThirdPartyPaymentExtension from it. Any other field id is skipped.
 */
package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class OooO0o implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // A primitive cannot be null, so a parcel without field 1 yields an extension built with
        // false.
        boolean thirdPartyPayment = false;
        // validateObjectHeader returned the offset where this object ends. The loop reads one
        // field header at a time until the position reaches it.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            if (SafeParcelReader.getFieldId(header) != 1) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                thirdPartyPayment = SafeParcelReader.readBoolean(parcel, header);
            }
        }
        // Throws if the last field ran past the end offset or stopped short of it.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new GoogleThirdPartyPaymentExtension(thirdPartyPayment);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new GoogleThirdPartyPaymentExtension[i];
    }
}
