/*
 * Reads a safe-parcel object into a PublicKeyCredential. Each field id from 1 to 8 maps to one
 * local, and other ids are skipped. When the object end is reached, all eight values are passed to
 * the constructor in field order. Three of the fields are nested responses, read through the
 * CREATOR of their own class.
 */
package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class OooOO0O implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Every field defaults to null. A parcel that carries only some of the fields still builds
        // an object, with the missing ones left null.
        String id = null;
        String type = null;
        byte[] rawId = null;
        AuthenticatorAttestationResponse authenticatorAttestationResponse = null;
        AuthenticatorAssertionResponse authenticatorAssertionResponse = null;
        AuthenticatorErrorResponse authenticatorErrorResponse = null;
        AuthenticationExtensionsClientOutputs authenticationExtensionsClientOutputs = null;
        String authenticatorAttachment = null;
        // Reading continues until the data position reaches the end offset from the object header.
        // A repeated field id overwrites the earlier value.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    id = SafeParcelReader.createString(parcel, header);
                    break;
                case 2:
                    type = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    rawId = SafeParcelReader.createByteArray(parcel, header);
                    break;
                case 4:
                    // Fields 4, 5 and 6 each hold a different response type. This reader fills
                    // whichever of them are present and does not check that only one appears.
                    authenticatorAttestationResponse = SafeParcelReader.createParcelable(parcel, header, AuthenticatorAttestationResponse.CREATOR);
                    break;
                case 5:
                    authenticatorAssertionResponse = SafeParcelReader.createParcelable(parcel, header, AuthenticatorAssertionResponse.CREATOR);
                    break;
                case 6:
                    authenticatorErrorResponse = SafeParcelReader.createParcelable(parcel, header, AuthenticatorErrorResponse.CREATOR);
                    break;
                case 7:
                    authenticationExtensionsClientOutputs = SafeParcelReader.createParcelable(parcel, header, AuthenticationExtensionsClientOutputs.CREATOR);
                    break;
                case 8:
                    authenticatorAttachment = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    // Unknown ids are skipped using the size in their header, so the reader stays
                    // aligned with the next field.
                    break;
            }
        }
        // Throws if parsing did not stop exactly at the object end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Arguments are in field-id order 1 to 8, which the constructor signature relies on.
        return new PublicKeyCredential(id, type, rawId, authenticatorAttestationResponse, authenticatorAssertionResponse, authenticatorErrorResponse, authenticationExtensionsClientOutputs, authenticatorAttachment);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new PublicKeyCredential[i];
    }
}
