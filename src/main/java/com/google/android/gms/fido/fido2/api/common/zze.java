/*
 * Parcels two byte arrays, pairFirst and pairSecond, as SafeParcel fields 1 and 2 in that order.
 */
package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** Parcelable holder; written as {@link o0Oo0oo} reads it. */
public class zze implements Parcelable {

    public static final Parcelable.Creator<zze> CREATOR = new o0Oo0oo();

    private final byte[] pairFirst;
    private final byte[] pairSecond;

    /**
     * Both arrays are kept by reference, so writeToParcel sends any later changes the caller
     * makes. Either may be null, which drops its field.
     */
    public zze(byte[] pairFirst, byte[] pairSecond) {
        this.pairFirst = pairFirst;
        this.pairSecond = pairSecond;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int flags) {
        int start = SafeParcelWriter.OooO00o(parcel);
        SafeParcelWriter.writeByteArray(parcel, 1, pairFirst, false);
        SafeParcelWriter.writeByteArray(parcel, 2, pairSecond, false);
        SafeParcelWriter.OooO0O0(parcel, start);
    }
}
