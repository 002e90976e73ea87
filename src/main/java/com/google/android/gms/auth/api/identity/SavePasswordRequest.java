/*
 * Writes a nested SignInPassword, a string and an int to a Parcel as ids 1, 2 and 3, between the
 * paired OooO00o and OooO0O0 calls.
 */
package com.google.android.gms.auth.api.identity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** Parcelable holder; written as {@link OooOOOO} reads it. */
public class SavePasswordRequest implements Parcelable {

    public static final Parcelable.Creator<SavePasswordRequest> CREATOR = new OooOOOO();

    private final SignInPassword signInPassword;
    private final String stringValue;
    private final int intValue;

    /**
     * The SignInPassword is kept by reference and written later as a nested parcelable when this
     * object is written.
     */
    public SavePasswordRequest(SignInPassword signInPassword, String stringValue, int intValue) {
        this.signInPassword = signInPassword;
        this.stringValue = stringValue;
        this.intValue = intValue;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int flags) {
        int start = SafeParcelWriter.OooO00o(parcel);
        // The caller's flags go to the nested SignInPassword, so it is written under the same
        // Parcelable flags.
        SafeParcelWriter.writeParcelable(parcel, 1, signInPassword, flags, false);
        SafeParcelWriter.writeString(parcel, 2, stringValue, false);
        SafeParcelWriter.writeInt(parcel, 3, intValue);
        SafeParcelWriter.OooO0O0(parcel, start);
    }
}
