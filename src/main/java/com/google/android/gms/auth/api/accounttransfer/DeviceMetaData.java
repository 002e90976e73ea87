/*
 * Carries an int, two booleans and a long across a Parcel under field ids 1 to 4. The ids follow
 * write order, not constructor order, so z2 goes out as id 2 and z as id 4.
 */
package com.google.android.gms.auth.api.accounttransfer;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** Parcelable holder; written as {@link OooO} reads it. */
public class DeviceMetaData implements Parcelable {

    public static final Parcelable.Creator<DeviceMetaData> CREATOR = new OooO();

    private final int i2;
    private final boolean z2;
    private final long j;
    private final boolean z;

    public DeviceMetaData(int i2, boolean z2, long j, boolean z) {
        this.i2 = i2;
        this.z2 = z2;
        this.j = j;
        this.z = z;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int flags) {
        // The value returned here goes to OooO0O0 after the last field, so every field write has
        // to stay between the two calls.
        int start = SafeParcelWriter.OooO00o(parcel);
        SafeParcelWriter.writeInt(parcel, 1, i2);
        SafeParcelWriter.writeBoolean(parcel, 2, z2);
        SafeParcelWriter.writeLong(parcel, 3, j);
        SafeParcelWriter.writeBoolean(parcel, 4, z);
        SafeParcelWriter.OooO0O0(parcel, start);
    }
}
