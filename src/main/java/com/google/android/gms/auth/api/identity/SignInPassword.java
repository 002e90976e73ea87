/*
 * Carries two strings across a Parcel as a safe-parcel object, writing them under field ids 1 and
 * 2, and its CREATOR rebuilds an instance from that same layout.
 */
package com.google.android.gms.auth.api.identity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** Parcelable holder; written as {@link Oooo000} reads it. */
public class SignInPassword implements Parcelable {

    /**
     * Oooo000 must read ids 1 and 2 into the same two fields, or the strings come back swapped or
     * lost.
     */
    public static final Parcelable.Creator<SignInPassword> CREATOR = new Oooo000();

    private final String firstString;
    private final String secondString;

    public SignInPassword(String firstString, String secondString) {
        this.firstString = firstString;
        this.secondString = secondString;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int flags) {
        // The value OooO00o returns is handed to OooO0O0 once the last field is written, and every
        // field write must sit between the two calls.
        int start = SafeParcelWriter.OooO00o(parcel);
        SafeParcelWriter.writeString(parcel, 1, firstString, false);
        SafeParcelWriter.writeString(parcel, 2, secondString, false);
        SafeParcelWriter.OooO0O0(parcel, start);
    }
}
