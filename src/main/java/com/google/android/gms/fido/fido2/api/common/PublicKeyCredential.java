/*
 * Bundles one credential result for parcelling: an id, a type and a raw id, three nested
 * Parcelable responses, client extension outputs and an attachment string. writeToParcel writes
 * them as fields 1 to 8 in order, and writeParcelable nests each Parcelable by calling its own
 * writeToParcel with the same flags. No check ties the three response fields together, so any mix
 * of them, including all null, is parcelled as given.
 */
package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** Parcelable holder; written as {@link OooOO0O} reads it. */
public class PublicKeyCredential implements Parcelable {

    public static final Parcelable.Creator<PublicKeyCredential> CREATOR = new OooOO0O();

    private final String id;
    private final String type;
    private final byte[] rawId;
    private final AuthenticatorAttestationResponse authenticatorAttestationResponse;
    private final AuthenticatorAssertionResponse authenticatorAssertionResponse;
    private final AuthenticatorErrorResponse authenticatorErrorResponse;
    private final AuthenticationExtensionsClientOutputs authenticationExtensionsClientOutputs;
    private final String authenticatorAttachment;

    /**
     * Stores every argument unchanged, accepts null for each field and keeps rawId by reference.
     */
    public PublicKeyCredential(String id, String type, byte[] rawId, AuthenticatorAttestationResponse authenticatorAttestationResponse, AuthenticatorAssertionResponse authenticatorAssertionResponse, AuthenticatorErrorResponse authenticatorErrorResponse, AuthenticationExtensionsClientOutputs authenticationExtensionsClientOutputs, String authenticatorAttachment) {
        this.id = id;
        this.type = type;
        this.rawId = rawId;
        this.authenticatorAttestationResponse = authenticatorAttestationResponse;
        this.authenticatorAssertionResponse = authenticatorAssertionResponse;
        this.authenticatorErrorResponse = authenticatorErrorResponse;
        this.authenticationExtensionsClientOutputs = authenticationExtensionsClientOutputs;
        this.authenticatorAttachment = authenticatorAttachment;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int flags) {
        int start = SafeParcelWriter.OooO00o(parcel);
        SafeParcelWriter.writeString(parcel, 1, id, false);
        SafeParcelWriter.writeString(parcel, 2, type, false);
        SafeParcelWriter.writeByteArray(parcel, 3, rawId, false);
        // With writeNull false a null response adds no field, so the reader sees only the ids that
        // were set. For example, if only the assertion response is set, id 5 is the only one of
        // ids 4 to 6 that is present.
        SafeParcelWriter.writeParcelable(parcel, 4, authenticatorAttestationResponse, flags, false);
        SafeParcelWriter.writeParcelable(parcel, 5, authenticatorAssertionResponse, flags, false);
        SafeParcelWriter.writeParcelable(parcel, 6, authenticatorErrorResponse, flags, false);
        SafeParcelWriter.writeParcelable(parcel, 7, authenticationExtensionsClientOutputs, flags, false);
        SafeParcelWriter.writeString(parcel, 8, authenticatorAttachment, false);
        SafeParcelWriter.OooO0O0(parcel, start);
    }
}
