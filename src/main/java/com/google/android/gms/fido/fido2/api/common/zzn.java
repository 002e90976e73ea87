/*
 * Parcels a long and three byte arrays as SafeParcel fields 1 to 4, written in field order between
 * OooO00o and OooO0O0.
 */
package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** Parcelable holder; written as {@link o00000O0} reads it. */
public class zzn implements Parcelable {

    public static final Parcelable.Creator<zzn> CREATOR = new o00000O0();

    private final long longValue;
    private final byte[] firstBytes;
    private final byte[] secondBytes;
    private final byte[] thirdBytes;

    public zzn(long longValue, byte[] firstBytes, byte[] secondBytes, byte[] thirdBytes) {
        this.longValue = longValue;
        this.firstBytes = firstBytes;
        this.secondBytes = secondBytes;
        this.thirdBytes = thirdBytes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int flags) {
        int start = SafeParcelWriter.OooO00o(parcel);
        // The primitive long is always written, even when it is 0, while each null byte array is
        // left out, so zzn(0, null, null, null) yields a parcel holding only field 1.
        SafeParcelWriter.writeLong(parcel, 1, longValue);
        SafeParcelWriter.writeByteArray(parcel, 2, firstBytes, false);
        SafeParcelWriter.writeByteArray(parcel, 3, secondBytes, false);
        SafeParcelWriter.writeByteArray(parcel, 4, thirdBytes, false);
        SafeParcelWriter.OooO0O0(parcel, start);
    }
}
