/*
 * Writes nine request values to a Parcel. Three booleans, a string array, two
 * CredentialPickerConfig objects and two strings take ids 1 to 8, and intValue takes id 1000. Both
 * picker configs are nested parcelables whose own writeToParcel writes no fields.
 */
package com.google.android.gms.auth.api.credentials;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** Parcelable holder; written as {@link OooO0o} reads it. */
public class CredentialRequest implements Parcelable {

    public static final Parcelable.Creator<CredentialRequest> CREATOR = new OooO0o();

    private final int intValue;
    private final boolean firstFlag;
    private final String[] stringArray;
    private final CredentialPickerConfig credentialPickerConfig;
    private final CredentialPickerConfig secondCredentialPickerConfig;
    private final boolean secondFlag;
    private final String firstString;
    private final String secondString;
    private final boolean thirdFlag;

    /**
     * The argument order differs from the id order: intValue comes first here but is written last,
     * as id 1000.
     */
    public CredentialRequest(int intValue, boolean firstFlag, String[] stringArray, CredentialPickerConfig credentialPickerConfig, CredentialPickerConfig secondCredentialPickerConfig, boolean secondFlag, String firstString, String secondString, boolean thirdFlag) {
        this.intValue = intValue;
        this.firstFlag = firstFlag;
        this.stringArray = stringArray;
        this.credentialPickerConfig = credentialPickerConfig;
        this.secondCredentialPickerConfig = secondCredentialPickerConfig;
        this.secondFlag = secondFlag;
        this.firstString = firstString;
        this.secondString = secondString;
        this.thirdFlag = thirdFlag;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int flags) {
        // The int from OooO00o is handed to OooO0O0 at the end, so all nine writes must stay
        // between those two calls.
        int start = SafeParcelWriter.OooO00o(parcel);
        SafeParcelWriter.writeBoolean(parcel, 1, firstFlag);
        SafeParcelWriter.writeStringArray(parcel, 2, stringArray, false);
        SafeParcelWriter.writeParcelable(parcel, 3, credentialPickerConfig, flags, false);
        SafeParcelWriter.writeParcelable(parcel, 4, secondCredentialPickerConfig, flags, false);
        SafeParcelWriter.writeBoolean(parcel, 5, secondFlag);
        SafeParcelWriter.writeString(parcel, 6, firstString, false);
        SafeParcelWriter.writeString(parcel, 7, secondString, false);
        SafeParcelWriter.writeBoolean(parcel, 8, thirdFlag);
        // Id 1000 sits outside the run of 1 to 8, so a new field at id 9 does not clash with it.
        // The reader must match 1000 exactly.
        SafeParcelWriter.writeInt(parcel, 1000, intValue);
        SafeParcelWriter.OooO0O0(parcel, start);
    }
}
