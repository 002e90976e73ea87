/*
 * Pairs a string with a GoogleSignInOptions so both can cross a Parcel together, under field ids 2
 * and 5, with the options nested as their own object; o00oO0o rebuilds an instance from that
 * layout.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** Parcelable holder; written as {@link o00oO0o} reads it. */
public class SignInConfiguration implements Parcelable {

    public static final Parcelable.Creator<SignInConfiguration> CREATOR = new o00oO0o();

    private final String str;
    private final GoogleSignInOptions options;

    public SignInConfiguration(String str, GoogleSignInOptions options) {
        this.str = str;
        this.options = options;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int flags) {
        int start = SafeParcelWriter.OooO00o(parcel);
        SafeParcelWriter.writeString(parcel, 2, str, false);
        // The options' own writeToParcel produces the nested object, so a change to their layout
        // changes this one too.
        SafeParcelWriter.writeParcelable(parcel, 5, options, flags, false);
        SafeParcelWriter.OooO0O0(parcel, start);
    }
}
