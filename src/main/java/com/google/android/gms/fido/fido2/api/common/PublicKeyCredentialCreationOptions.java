/*
 * Holds the inputs for creating a credential (the Rp and user entities, a challenge, algorithm
 * parameters, an exclude list, selection criteria, token binding and extensions) and parcels them
 * as SafeParcel fields 2 to 12. Nested objects go through writeParcelable, the two lists go
 * through writeTypedList, and the boxed Double and Integer use their object writers, so null stays
 * distinct from 0. The constructor copies nothing, so the lists and the challenge array are shared
 * with the caller.
 */
package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.ArrayList;

/** Parcelable holder; written as {@link OooOO0} reads it. */
public class PublicKeyCredentialCreationOptions implements Parcelable {

    public static final Parcelable.Creator<PublicKeyCredentialCreationOptions> CREATOR = new OooOO0();

    private final PublicKeyCredentialRpEntity publicKeyCredentialRpEntity;
    private final PublicKeyCredentialUserEntity publicKeyCredentialUserEntity;
    private final byte[] challenge;
    /**
     * writeTypedList writes the elements in list order, so the order the caller chose is kept in
     * the parcel.
     */
    private final ArrayList<PublicKeyCredentialParameters> parameters;
    private final Double d;
    private final ArrayList<PublicKeyCredentialDescriptor> excludeList;
    private final AuthenticatorSelectionCriteria authenticatorSelectionCriteria;
    private final Integer num;
    private final TokenBinding tokenBinding;
    private final String str;
    private final AuthenticationExtensions authenticationExtensions;

    public PublicKeyCredentialCreationOptions(PublicKeyCredentialRpEntity publicKeyCredentialRpEntity, PublicKeyCredentialUserEntity publicKeyCredentialUserEntity, byte[] challenge, ArrayList<PublicKeyCredentialParameters> parameters, Double d, ArrayList<PublicKeyCredentialDescriptor> excludeList, AuthenticatorSelectionCriteria authenticatorSelectionCriteria, Integer num, TokenBinding tokenBinding, String str, AuthenticationExtensions authenticationExtensions) {
        this.publicKeyCredentialRpEntity = publicKeyCredentialRpEntity;
        this.publicKeyCredentialUserEntity = publicKeyCredentialUserEntity;
        this.challenge = challenge;
        this.parameters = parameters;
        this.d = d;
        this.excludeList = excludeList;
        this.authenticatorSelectionCriteria = authenticatorSelectionCriteria;
        this.num = num;
        this.tokenBinding = tokenBinding;
        this.str = str;
        this.authenticationExtensions = authenticationExtensions;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int flags) {
        int start = SafeParcelWriter.OooO00o(parcel);
        SafeParcelWriter.writeParcelable(parcel, 2, publicKeyCredentialRpEntity, flags, false);
        SafeParcelWriter.writeParcelable(parcel, 3, publicKeyCredentialUserEntity, flags, false);
        SafeParcelWriter.writeByteArray(parcel, 4, challenge, false);
        SafeParcelWriter.writeTypedList(parcel, 5, parameters, false);
        // A null d or num yields no field 6 or 9 at all, while 0.0 or 0 is written as a value. Ids
        // here start at 2 and must stay in step with the CREATOR.
        SafeParcelWriter.writeDoubleObject(parcel, 6, d, false);
        SafeParcelWriter.writeTypedList(parcel, 7, excludeList, false);
        SafeParcelWriter.writeParcelable(parcel, 8, authenticatorSelectionCriteria, flags, false);
        SafeParcelWriter.writeIntegerObject(parcel, 9, num, false);
        SafeParcelWriter.writeParcelable(parcel, 10, tokenBinding, flags, false);
        SafeParcelWriter.writeString(parcel, 11, str, false);
        SafeParcelWriter.writeParcelable(parcel, 12, authenticationExtensions, flags, false);
        SafeParcelWriter.OooO0O0(parcel, start);
    }
}
