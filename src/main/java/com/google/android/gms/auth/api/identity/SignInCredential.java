/*
 * Writes nine values to a Parcel under ids 1 to 9 in constructor order: seven strings, a Uri and a
 * PublicKeyCredential. The Uri and the credential go out as nested parcelables with the caller's
 * flags, while the strings are written directly.
 */
package com.google.android.gms.auth.api.identity;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredential;

/** Parcelable holder; written as {@link OooOo} reads it. */
public class SignInCredential implements Parcelable {

    public static final Parcelable.Creator<SignInCredential> CREATOR = new OooOo();

    private final String firstString;
    private final String secondString;
    private final String thirdString;
    private final String fourthString;
    private final Uri uri;
    private final String fifthString;
    private final String sixthString;
    private final String seventhString;
    private final PublicKeyCredential publicKeyCredential;

    /**
     * All nine values are stored as given, and none is checked or copied, so a null string or Uri
     * reaches writeToParcel unchanged.
     */
    public SignInCredential(String firstString, String secondString, String thirdString, String fourthString, Uri uri, String fifthString, String sixthString, String seventhString, PublicKeyCredential publicKeyCredential) {
        this.firstString = firstString;
        this.secondString = secondString;
        this.thirdString = thirdString;
        this.fourthString = fourthString;
        this.uri = uri;
        this.fifthString = fifthString;
        this.sixthString = sixthString;
        this.seventhString = seventhString;
        this.publicKeyCredential = publicKeyCredential;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int flags) {
        int start = SafeParcelWriter.OooO00o(parcel);
        SafeParcelWriter.writeString(parcel, 1, firstString, false);
        SafeParcelWriter.writeString(parcel, 2, secondString, false);
        SafeParcelWriter.writeString(parcel, 3, thirdString, false);
        SafeParcelWriter.writeString(parcel, 4, fourthString, false);
        // The Uri, id 5, sits between fourthString and fifthString, so string names and field ids
        // differ: fifthString is id 6, sixthString is 7 and seventhString is 8.
        SafeParcelWriter.writeParcelable(parcel, 5, uri, flags, false);
        SafeParcelWriter.writeString(parcel, 6, fifthString, false);
        SafeParcelWriter.writeString(parcel, 7, sixthString, false);
        SafeParcelWriter.writeString(parcel, 8, seventhString, false);
        // The PublicKeyCredential comes last as id 9, so a new field would take id 10 and need the
        // matching reader change.
        SafeParcelWriter.writeParcelable(parcel, 9, publicKeyCredential, flags, false);
        SafeParcelWriter.OooO0O0(parcel, start);
    }
}
