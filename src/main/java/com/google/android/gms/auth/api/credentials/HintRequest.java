/*
 * Writes eight request values to a Parcel: a nested CredentialPickerConfig, three booleans, a
 * string array and two strings under ids 1 to 7, then intValue under id 1000. When
 * credentialPickerConfig is set, id 1 holds an object that writes no fields of its own.
 */
package com.google.android.gms.auth.api.credentials;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** Parcelable holder; written as {@link OooO} reads it. */
public class HintRequest implements Parcelable {

    public static final Parcelable.Creator<HintRequest> CREATOR = new OooO();

    private final int intValue;
    private final CredentialPickerConfig credentialPickerConfig;
    private final boolean firstFlag;
    private final boolean secondFlag;
    private final String[] stringArray;
    private final boolean thirdFlag;
    private final String firstString;
    private final String secondString;

    /**
     * Constructor argument order is not the id order. firstFlag is id 2, stringArray is id 4 and
     * thirdFlag is id 5, while intValue, the first argument, is id 1000.
     */
    public HintRequest(int intValue, CredentialPickerConfig credentialPickerConfig, boolean firstFlag, boolean secondFlag, String[] stringArray, boolean thirdFlag, String firstString, String secondString) {
        this.intValue = intValue;
        this.credentialPickerConfig = credentialPickerConfig;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.stringArray = stringArray;
        this.thirdFlag = thirdFlag;
        this.firstString = firstString;
        this.secondString = secondString;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int flags) {
        int start = SafeParcelWriter.OooO00o(parcel);
        SafeParcelWriter.writeParcelable(parcel, 1, credentialPickerConfig, flags, false);
        SafeParcelWriter.writeBoolean(parcel, 2, firstFlag);
        SafeParcelWriter.writeBoolean(parcel, 3, secondFlag);
        SafeParcelWriter.writeStringArray(parcel, 4, stringArray, false);
        SafeParcelWriter.writeBoolean(parcel, 5, thirdFlag);
        SafeParcelWriter.writeString(parcel, 6, firstString, false);
        SafeParcelWriter.writeString(parcel, 7, secondString, false);
        // Written last, after ids 1 to 7, under the separate id 1000. The value is a primitive
        // int, so unlike the strings and the array it has no null case.
        SafeParcelWriter.writeInt(parcel, 1000, intValue);
        SafeParcelWriter.OooO0O0(parcel, start);
    }
}
