/*
 * Writes a PendingIntent, three strings, a string list and an int to a Parcel as ids 1 to 6, in
 * constructor order, between the paired OooO00o and OooO0O0 calls.
 */
package com.google.android.gms.auth.api.identity;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.ArrayList;

/** Parcelable holder; written as {@link OooOOO0} reads it. */
public class SaveAccountLinkingTokenRequest implements Parcelable {

    public static final Parcelable.Creator<SaveAccountLinkingTokenRequest> CREATOR = new OooOOO0();

    private final PendingIntent pendingIntent;
    private final String firstString;
    private final String secondString;
    private final ArrayList<String> stringList;
    private final String thirdString;
    private final int intValue;

    /**
     * The list and the PendingIntent are kept by reference, and the list is not copied.
     */
    public SaveAccountLinkingTokenRequest(PendingIntent pendingIntent, String firstString, String secondString, ArrayList<String> stringList, String thirdString, int intValue) {
        this.pendingIntent = pendingIntent;
        this.firstString = firstString;
        this.secondString = secondString;
        this.stringList = stringList;
        this.thirdString = thirdString;
        this.intValue = intValue;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int flags) {
        int start = SafeParcelWriter.OooO00o(parcel);
        // The PendingIntent is written first, as id 1, as a nested parcelable with the caller's
        // flags.
        SafeParcelWriter.writeParcelable(parcel, 1, pendingIntent, flags, false);
        SafeParcelWriter.writeString(parcel, 2, firstString, false);
        SafeParcelWriter.writeString(parcel, 3, secondString, false);
        // The string list takes id 4, between the second and third strings, so the three strings
        // are not numbered in a row.
        SafeParcelWriter.writeStringList(parcel, 4, stringList, false);
        SafeParcelWriter.writeString(parcel, 5, thirdString, false);
        SafeParcelWriter.writeInt(parcel, 6, intValue);
        SafeParcelWriter.OooO0O0(parcel, start);
    }
}
