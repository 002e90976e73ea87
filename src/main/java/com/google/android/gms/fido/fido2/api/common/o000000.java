/*
 * Reads a safe-parcel object into BrowserPublicKeyCredentialCreationOptions. Field 2 holds nested
 * creation options, field 3 a Uri and field 4 a byte array. Other ids are skipped, and missing
 * fields stay null.
 */
package com.google.android.gms.fido.fido2.api.common;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class o000000 implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        PublicKeyCredentialCreationOptions publicKeyCredentialCreationOptions = null;
        Uri uri = null;
        byte[] bytes = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId == 2) {
                // The nested options are read through PublicKeyCredentialCreationOptions.CREATOR,
                // which consumes only the bytes of this field.
                publicKeyCredentialCreationOptions = SafeParcelReader.createParcelable(parcel, header, PublicKeyCredentialCreationOptions.CREATOR);
            } else if (fieldId == 3) {
                // The Uri is read with the platform's Uri.CREATOR, inside this field's recorded
                // length.
                uri = SafeParcelReader.createParcelable(parcel, header, Uri.CREATOR);
            } else if (fieldId != 4) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                bytes = SafeParcelReader.createByteArray(parcel, header);
            }
        }
        // Throws if the position is not exactly at the object end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The arguments follow field ids 2, 3 and 4.
        return new BrowserPublicKeyCredentialCreationOptions(publicKeyCredentialCreationOptions, uri, bytes);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new BrowserPublicKeyCredentialCreationOptions[i];
    }
}
