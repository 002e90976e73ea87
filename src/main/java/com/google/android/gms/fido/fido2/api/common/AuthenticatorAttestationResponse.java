/*
 * Holds a registration response: the key handle, client data JSON and attestation object as byte
 * arrays, plus transport names as strings. writeToParcel writes them as fields 2 to 5, leaving
 * field 1 unwritten, and CREATOR, an oo0o0Oo, rebuilds the object.
 */
package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** Parcelable holder; written as {@link oo0o0Oo} reads it. */
public class AuthenticatorAttestationResponse implements Parcelable {

    public static final Parcelable.Creator<AuthenticatorAttestationResponse> CREATOR = new oo0o0Oo();

    private final byte[] keyHandle;
    private final byte[] clientDataJson;
    private final byte[] attestationObject;
    /**
     * Transport names are kept as plain strings, so nothing here checks them against the Transport
     * values.
     */
    private final String[] transports;

    public AuthenticatorAttestationResponse(byte[] keyHandle, byte[] clientDataJson, byte[] attestationObject, String[] transports) {
        this.keyHandle = keyHandle;
        this.clientDataJson = clientDataJson;
        this.attestationObject = attestationObject;
        this.transports = transports;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int flags) {
        // The start value from OooO00o closes at OooO0O0 after field 5.
        int start = SafeParcelWriter.OooO00o(parcel);
        SafeParcelWriter.writeByteArray(parcel, 2, keyHandle, false);
        SafeParcelWriter.writeByteArray(parcel, 3, clientDataJson, false);
        SafeParcelWriter.writeByteArray(parcel, 4, attestationObject, false);
        SafeParcelWriter.writeStringArray(parcel, 5, transports, false);
        SafeParcelWriter.OooO0O0(parcel, start);
    }
}
