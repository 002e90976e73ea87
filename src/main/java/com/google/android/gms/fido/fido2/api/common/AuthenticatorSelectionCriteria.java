/*
 * Holds authenticator selection criteria: the attachment, user verification and token binding as
 * strings, and the resident-key requirement as a nullable Boolean. writeToParcel writes them as
 * fields 2 to 5, and CREATOR, an o000OOo, rebuilds the object.
 */
package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** Parcelable holder; written as {@link o000OOo} reads it. */
public class AuthenticatorSelectionCriteria implements Parcelable {

    public static final Parcelable.Creator<AuthenticatorSelectionCriteria> CREATOR = new o000OOo();

    private final String authenticatorAttachment;
    /**
     * A Boolean object, so besides true and false it can also be null. It is written with
     * writeBooleanObject to keep that third state.
     */
    private final Boolean requireResidentKey;
    private final String requireUserVerification;
    private final String tokenBinding;

    /**
     * The strings are stored unchecked; nothing here limits them to a fixed set of values.
     */
    public AuthenticatorSelectionCriteria(String authenticatorAttachment, Boolean requireResidentKey, String requireUserVerification, String tokenBinding) {
        this.authenticatorAttachment = authenticatorAttachment;
        this.requireResidentKey = requireResidentKey;
        this.requireUserVerification = requireUserVerification;
        this.tokenBinding = tokenBinding;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int flags) {
        int start = SafeParcelWriter.OooO00o(parcel);
        SafeParcelWriter.writeString(parcel, 2, authenticatorAttachment, false);
        SafeParcelWriter.writeBooleanObject(parcel, 3, requireResidentKey, false);
        SafeParcelWriter.writeString(parcel, 4, requireUserVerification, false);
        SafeParcelWriter.writeString(parcel, 5, tokenBinding, false);
        SafeParcelWriter.OooO0O0(parcel, start);
    }
}
