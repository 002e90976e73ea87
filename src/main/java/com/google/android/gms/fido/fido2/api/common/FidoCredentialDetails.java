/*
 * Packs six credential-detail values (two strings, two byte arrays and two flags) into a Parcel
 * under field ids 1 to 6. The constructor stores each argument as given, keeping the arrays by
 * reference, and writeToParcel emits the fields in id order between OooO00o and OooO0O0.
 */
package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** Parcelable holder; written as {@link o0000O00} reads it. */
public class FidoCredentialDetails implements Parcelable {

    public static final Parcelable.Creator<FidoCredentialDetails> CREATOR = new o0000O00();

    private final String googleUsername;
    private final String gaiaUsername;
    /**
     * Held by reference, so a caller that changes the array after construction changes what is
     * later parcelled.
     */
    private final byte[] gaiaId;
    private final byte[] deviceId;
    private final boolean isUserConsented;
    private final boolean isRegistered;

    public FidoCredentialDetails(String googleUsername, String gaiaUsername, byte[] gaiaId, byte[] deviceId, boolean isUserConsented, boolean isRegistered) {
        this.googleUsername = googleUsername;
        this.gaiaUsername = gaiaUsername;
        this.gaiaId = gaiaId;
        this.deviceId = deviceId;
        this.isUserConsented = isUserConsented;
        this.isRegistered = isRegistered;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int flags) {
        int start = SafeParcelWriter.OooO00o(parcel);
        SafeParcelWriter.writeString(parcel, 1, googleUsername, false);
        SafeParcelWriter.writeString(parcel, 2, gaiaUsername, false);
        SafeParcelWriter.writeByteArray(parcel, 3, gaiaId, false);
        SafeParcelWriter.writeByteArray(parcel, 4, deviceId, false);
        // Booleans have no null case, so ids 5 and 6 are always written, unlike the string and
        // array fields, which drop out when null.
        SafeParcelWriter.writeBoolean(parcel, 5, isUserConsented);
        SafeParcelWriter.writeBoolean(parcel, 6, isRegistered);
        SafeParcelWriter.OooO0O0(parcel, start);
    }
}
