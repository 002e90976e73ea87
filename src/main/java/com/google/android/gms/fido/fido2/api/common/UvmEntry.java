/*
 * Parcels three numbers as SafeParcel fields 1 to 3, an int and two shorts, all written with
 * writeInt.
 */
package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** Parcelable holder; written as {@link oo000o} reads it. */
public class UvmEntry implements Parcelable {

    public static final Parcelable.Creator<UvmEntry> CREATOR = new oo000o();

    private final int userVerificationMethod;
    private final short keyProtectionType;
    private final short matcherProtectionType;

    public UvmEntry(int userVerificationMethod, short keyProtectionType, short matcherProtectionType) {
        this.userVerificationMethod = userVerificationMethod;
        this.keyProtectionType = keyProtectionType;
        this.matcherProtectionType = matcherProtectionType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int flags) {
        int start = SafeParcelWriter.OooO00o(parcel);
        SafeParcelWriter.writeInt(parcel, 1, userVerificationMethod);
        // The shorts widen to int with their sign kept, so (short) 2 is written as 2 and (short)
        // -1 as -1, and narrowing back to short gives the same value.
        SafeParcelWriter.writeInt(parcel, 2, keyProtectionType);
        SafeParcelWriter.writeInt(parcel, 3, matcherProtectionType);
        SafeParcelWriter.OooO0O0(parcel, start);
    }
}
