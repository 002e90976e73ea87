/*
 * Carries two strings and a GoogleSignInAccount across a Parcel under field ids 4, 7 and 8, with
 * the account written as a nested object inside this one.
 */
package com.google.android.gms.auth.api.signin;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** Parcelable holder; written as {@link OooOo} reads it. */
public class SignInAccount implements Parcelable {

    /**
     * OooOo must read ids 4, 7 and 8 back into these three fields.
     */
    public static final Parcelable.Creator<SignInAccount> CREATOR = new OooOo();

    private final String field4;
    private final GoogleSignInAccount account;
    private final String field8;

    public SignInAccount(String field4, GoogleSignInAccount account, String field8) {
        this.field4 = field4;
        this.account = account;
        this.field8 = field8;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int flags) {
        int start = SafeParcelWriter.OooO00o(parcel);
        SafeParcelWriter.writeString(parcel, 4, field4, false);
        // The nested account is written with the caller's flags. The ids are not contiguous, so a
        // new field must not reuse any id OooOo already reads.
        SafeParcelWriter.writeParcelable(parcel, 7, account, flags, false);
        SafeParcelWriter.writeString(parcel, 8, field8, false);
        SafeParcelWriter.OooO0O0(parcel, start);
    }
}
