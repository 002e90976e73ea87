/*
 * Parcels a single string as SafeParcel field 1 between OooO00o and OooO0O0.
 */
package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** Parcelable holder; written as {@link OooO} reads it. */
public class zzad implements Parcelable {

    public static final Parcelable.Creator<zzad> CREATOR = new OooO();

    private final String str;

    public zzad(String str) {
        this.str = str;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int flags) {
        int start = SafeParcelWriter.OooO00o(parcel);
        // With writeNull false, a null str leaves nothing written between the two bracketing
        // calls.
        SafeParcelWriter.writeString(parcel, 1, str, false);
        SafeParcelWriter.OooO0O0(parcel, start);
    }
}
