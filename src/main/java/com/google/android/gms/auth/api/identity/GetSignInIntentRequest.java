/*
 * Carries four strings, a boolean and an int across a Parcel, writing them in constructor order as
 * field ids 1 to 6 between the paired OooO00o and OooO0O0 calls.
 */
package com.google.android.gms.auth.api.identity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** Parcelable holder; written as {@link OooO0o} reads it. */
public class GetSignInIntentRequest implements Parcelable {

    public static final Parcelable.Creator<GetSignInIntentRequest> CREATOR = new OooO0o();

    private final String firstString;
    private final String secondString;
    private final String thirdString;
    private final String fourthString;
    private final boolean flag;
    private final int intValue;

    /**
     * Nothing is checked or copied, so the strings may be null and are written as given.
     */
    public GetSignInIntentRequest(String firstString, String secondString, String thirdString, String fourthString, boolean flag, int intValue) {
        this.firstString = firstString;
        this.secondString = secondString;
        this.thirdString = thirdString;
        this.fourthString = fourthString;
        this.flag = flag;
        this.intValue = intValue;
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
        // Ids here follow constructor order exactly, so flag is id 5 and intValue is id 6. Adding
        // a field means taking id 7 and updating the reader to match.
        SafeParcelWriter.writeBoolean(parcel, 5, flag);
        SafeParcelWriter.writeInt(parcel, 6, intValue);
        SafeParcelWriter.OooO0O0(parcel, start);
    }
}
