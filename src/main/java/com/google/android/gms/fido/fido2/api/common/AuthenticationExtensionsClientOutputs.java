/*
 * Holds UvmEntries and a zze, and writes them to a parcel as nested Parcelables under field
 * numbers 1 and 2. CREATOR, an o0ooOOo, rebuilds the object.
 */
package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** Parcelable holder; written as {@link o0ooOOo} reads it. */
public class AuthenticationExtensionsClientOutputs implements Parcelable {

    public static final Parcelable.Creator<AuthenticationExtensionsClientOutputs> CREATOR = new o0ooOOo();

    private final UvmEntries uvmEntries;
    private final zze bytePair;

    /**
     * Both values are stored as given; neither is checked for null.
     */
    public AuthenticationExtensionsClientOutputs(UvmEntries uvmEntries, zze bytePair) {
        this.uvmEntries = uvmEntries;
        this.bytePair = bytePair;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int flags) {
        // The start value from OooO00o must be handed to OooO0O0 after field 2.
        int start = SafeParcelWriter.OooO00o(parcel);
        SafeParcelWriter.writeParcelable(parcel, 1, uvmEntries, flags, false);
        SafeParcelWriter.writeParcelable(parcel, 2, bytePair, flags, false);
        SafeParcelWriter.OooO0O0(parcel, start);
    }
}
