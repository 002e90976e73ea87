/*
 * Parcels one boolean as SafeParcel field 1, written between OooO00o and OooO0O0 with the start
 * value handed across.
 */
package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** Parcelable holder; written as {@link o00O0O} reads it. */
public class UserVerificationMethodExtension implements Parcelable {

    public static final Parcelable.Creator<UserVerificationMethodExtension> CREATOR = new o00O0O();

    private final boolean userVerificationMethod;

    public UserVerificationMethodExtension(boolean userVerificationMethod) {
        this.userVerificationMethod = userVerificationMethod;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int flags) {
        int start = SafeParcelWriter.OooO00o(parcel);
        // Because the flag is primitive it is always written, so false appears as field 1 with
        // value false rather than as an absent field.
        SafeParcelWriter.writeBoolean(parcel, 1, userVerificationMethod);
        SafeParcelWriter.OooO0O0(parcel, start);
    }
}
