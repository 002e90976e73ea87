/*
 * Carries two strings across a Parcel, with firstString as field id 1 and secondString as id 2,
 * written between the paired OooO00o and OooO0O0 calls.
 */
package com.google.android.gms.auth.api.credentials;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** Parcelable holder; written as {@link OooOO0} reads it. */
public class IdToken implements Parcelable {

    public static final Parcelable.Creator<IdToken> CREATOR = new OooOO0();

    private final String firstString;
    private final String secondString;

    /**
     * Either string is stored as given, null included, and nothing checks them.
     */
    public IdToken(String firstString, String secondString) {
        this.firstString = firstString;
        this.secondString = secondString;
    }

    /**
     * Returns 0 because neither string holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int flags) {
        int start = SafeParcelWriter.OooO00o(parcel);
        SafeParcelWriter.writeString(parcel, 1, firstString, false);
        SafeParcelWriter.writeString(parcel, 2, secondString, false);
        SafeParcelWriter.OooO0O0(parcel, start);
    }
}
