/*
 * Reads a safe-parcel object into PublicKeyCredentialRequestOptions. Field ids 2 to 10 each fill
 * one local through a reader matched to the field's type: bytes, boxed numbers, strings, a typed
 * list or nested parcelables. Once the loop reaches the object end, the locals go to the
 * constructor in field order.
 */
package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class OooOOOO implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // All locals start null, so an omitted field reaches the constructor as null.
        byte[] challenge = null;
        Double d = null;
        String rpId = null;
        ArrayList allowList = null;
        Integer num = null;
        TokenBinding tokenBinding = null;
        String userVerification = null;
        AuthenticationExtensions authenticationExtensions = null;
        // The Long is boxed, and readLongObject keeps an absent field 10 as null instead of 0.
        Long l = null;
        // Loops over field headers until the end offset from validateObjectHeader. A duplicated id
        // keeps its last value.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    challenge = SafeParcelReader.createByteArray(parcel, header);
                    break;
                case 3:
                    d = SafeParcelReader.readDoubleObject(parcel, header);
                    break;
                case 4:
                    rpId = SafeParcelReader.createString(parcel, header);
                    break;
                case 5:
                    // Reads a count followed by that many descriptors, each rebuilt by
                    // PublicKeyCredentialDescriptor.CREATOR.
                    allowList = SafeParcelReader.createTypedList(parcel, header, PublicKeyCredentialDescriptor.CREATOR);
                    break;
                case 6:
                    num = SafeParcelReader.readIntegerObject(parcel, header);
                    break;
                case 7:
                    tokenBinding = SafeParcelReader.createParcelable(parcel, header, TokenBinding.CREATOR);
                    break;
                case 8:
                    userVerification = SafeParcelReader.createString(parcel, header);
                    break;
                case 9:
                    authenticationExtensions = SafeParcelReader.createParcelable(parcel, header, AuthenticationExtensions.CREATOR);
                    break;
                case 10:
                    l = SafeParcelReader.readLongObject(parcel, header);
                    break;
                default:
                    // Field 1 and any id above 10 are skipped by the size in their header.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws if the reads did not finish exactly at the object end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The argument order matches field ids 2 through 10, and the constructor depends on it.
        return new PublicKeyCredentialRequestOptions(challenge, d, rpId, allowList, num, tokenBinding, userVerification, authenticationExtensions, l);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new PublicKeyCredentialRequestOptions[i];
    }
}
