/*
 * Carries a credentials string and its type to a receiver as a SafeParcel record, with the
 * credentials under field id 1 and the type under id 2. CREATOR rebuilds the object from such a
 * parcel.
 */
package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** Credentials passed to the receiver with a load request. */
public class CredentialsData implements Parcelable {

    public static final Parcelable.Creator<CredentialsData> CREATOR = new CredentialsDataCreator();

    String credentials;
    String credentialsType;

    /**
     * Stores both strings as given; neither is checked, so either may be null.
     */
    public CredentialsData(String credentials, String credentialsType) {
        this.credentials = credentials;
        this.credentialsType = credentialsType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.OooO00o(parcel);
        SafeParcelWriter.writeString(parcel, 1, credentials, false);
        SafeParcelWriter.writeString(parcel, 2, credentialsType, false);
        SafeParcelWriter.OooO0O0(parcel, start);
    }
}
