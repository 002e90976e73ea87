/*
 * Holds two zzat values and writes them as nested parcelables in fields 2 and 3. Reading is left
 * to the object assigned to CREATOR, which must use those same field numbers for a round trip to
 * work.
 */
package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** A pair of values reported by the device. */
public class zzav implements Parcelable {

    public static final Parcelable.Creator<zzav> CREATOR = new ZzatPairCreator();

    zzat first;
    zzat second;

    public zzav(zzat first, zzat second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.OooO00o(parcel);
        // With false, a null first or second is skipped rather than written.
        SafeParcelWriter.writeParcelable(parcel, 2, first, flags, false);
        SafeParcelWriter.writeParcelable(parcel, 3, second, flags, false);
        SafeParcelWriter.OooO0O0(parcel, start);
    }
}
