/*
 * Reads a safe-parcel object and builds PublicKeyCredentialCreationOptions. The loop takes each
 * field header, picks a reader by field id from 2 to 12, and stores the value in a local. The
 * constructor is called once, after the whole object has been consumed. Nested objects are read
 * through the CREATOR of their own class, so their layout is defined by those classes.
 */
package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class OooOO0 implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Every local starts as null, so any field the parcel lacks reaches the constructor as
        // null.
        PublicKeyCredentialRpEntity publicKeyCredentialRpEntity = null;
        PublicKeyCredentialUserEntity publicKeyCredentialUserEntity = null;
        byte[] challenge = null;
        ArrayList parameters = null;
        Double d = null;
        ArrayList excludeList = null;
        AuthenticatorSelectionCriteria authenticatorSelectionCriteria = null;
        Integer num = null;
        TokenBinding tokenBinding = null;
        String str = null;
        AuthenticationExtensions authenticationExtensions = null;
        // Fields can arrive in any order. A field id seen twice keeps its last value.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            // Field id 1 has no case here, so it is skipped like any other unknown id.
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    // createParcelable reads a nested object that is stored inside this field's
                    // length.
                    publicKeyCredentialRpEntity = SafeParcelReader.createParcelable(parcel, header, PublicKeyCredentialRpEntity.CREATOR);
                    break;
                case 3:
                    publicKeyCredentialUserEntity = SafeParcelReader.createParcelable(parcel, header, PublicKeyCredentialUserEntity.CREATOR);
                    break;
                case 4:
                    challenge = SafeParcelReader.createByteArray(parcel, header);
                    break;
                case 5:
                    // createTypedList reads a count and then that many elements, each rebuilt by
                    // the element CREATOR. Parameters use PublicKeyCredentialParameters, and the
                    // exclude list below uses PublicKeyCredentialDescriptor.
                    parameters = SafeParcelReader.createTypedList(parcel, header, PublicKeyCredentialParameters.CREATOR);
                    break;
                case 6:
                    // Boxed readers such as readDoubleObject and readIntegerObject keep the value
                    // nullable, so an absent field stays distinct from 0.
                    d = SafeParcelReader.readDoubleObject(parcel, header);
                    break;
                case 7:
                    excludeList = SafeParcelReader.createTypedList(parcel, header, PublicKeyCredentialDescriptor.CREATOR);
                    break;
                case 8:
                    authenticatorSelectionCriteria = SafeParcelReader.createParcelable(parcel, header, AuthenticatorSelectionCriteria.CREATOR);
                    break;
                case 9:
                    num = SafeParcelReader.readIntegerObject(parcel, header);
                    break;
                case 10:
                    tokenBinding = SafeParcelReader.createParcelable(parcel, header, TokenBinding.CREATOR);
                    break;
                case 11:
                    str = SafeParcelReader.createString(parcel, header);
                    break;
                case 12:
                    authenticationExtensions = SafeParcelReader.createParcelable(parcel, header, AuthenticationExtensions.CREATOR);
                    break;
                default:
                    // Skipping uses the size recorded in the header, so the position lands on the
                    // next field header.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    continue;
            }
        }
        // Stops with an error if the consumed bytes do not end exactly at the object end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The arguments follow field-id order from 2 through 12, and the constructor depends on
        // that order. Keep it if a field is added or moved.
        return new PublicKeyCredentialCreationOptions(publicKeyCredentialRpEntity, publicKeyCredentialUserEntity, challenge, parameters, d, excludeList, authenticatorSelectionCriteria, num, tokenBinding, str, authenticationExtensions);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new PublicKeyCredentialCreationOptions[i];
    }
}
