/*
 * Holds the five byte arrays of an assertion response: key handle, client data JSON, authenticator
 * data, signature and user handle. They are stored as given and written as byte-array fields 2 to
 * 6; field 1 is not written. CREATOR, an o0OO00O, rebuilds the object.
 */
package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** Parcelable holder; written as {@link o0OO00O} reads it. */
public class AuthenticatorAssertionResponse implements Parcelable {

    public static final Parcelable.Creator<AuthenticatorAssertionResponse> CREATOR = new o0OO00O();

    private final byte[] keyHandle;
    private final byte[] clientDataJson;
    private final byte[] authenticatorData;
    private final byte[] signature;
    private final byte[] userHandle;

    /**
     * The arrays are kept by reference, not copied. A later change to a caller's array therefore
     * shows up in what is parcelled.
     */
    public AuthenticatorAssertionResponse(byte[] keyHandle, byte[] clientDataJson, byte[] authenticatorData, byte[] signature, byte[] userHandle) {
        this.keyHandle = keyHandle;
        this.clientDataJson = clientDataJson;
        this.authenticatorData = authenticatorData;
        this.signature = signature;
        this.userHandle = userHandle;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int flags) {
        // Keep the field numbers as CREATOR reads them.
        int start = SafeParcelWriter.OooO00o(parcel);
        SafeParcelWriter.writeByteArray(parcel, 2, keyHandle, false);
        SafeParcelWriter.writeByteArray(parcel, 3, clientDataJson, false);
        SafeParcelWriter.writeByteArray(parcel, 4, authenticatorData, false);
        SafeParcelWriter.writeByteArray(parcel, 5, signature, false);
        SafeParcelWriter.writeByteArray(parcel, 6, userHandle, false);
        SafeParcelWriter.OooO0O0(parcel, start);
    }
}
