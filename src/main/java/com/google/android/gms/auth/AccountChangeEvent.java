/*
 * Holds six values given to the constructor and writes them into a Parcel as numbered fields
 * through SafeParcelWriter, for the OooO00o creator in CREATOR to read back. The fields are final,
 * and only writeToParcel uses them.
 */
package com.google.android.gms.auth;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** Parcelable holder; written as {@link OooO00o} reads it. */
public class AccountChangeEvent implements Parcelable {

    public static final Parcelable.Creator<AccountChangeEvent> CREATOR = new OooO00o();

    private final int i2;
    private final long j;
    private final String str2;
    private final int i3;
    private final int i4;
    private final String str;

    public AccountChangeEvent(int i2, long j, String str2, int i3, int i4, String str) {
        this.i2 = i2;
        this.j = j;
        this.str2 = str2;
        this.i3 = i3;
        this.i4 = i4;
        this.str = str;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int flags) {
        // The returned position goes to OooO0O0 after the last field, so all six field writes sit
        // between the two calls.
        int start = SafeParcelWriter.OooO00o(parcel);
        // Field numbers 1 to 6 follow the constructor's parameter order.
        SafeParcelWriter.writeInt(parcel, 1, i2);
        SafeParcelWriter.writeLong(parcel, 2, j);
        SafeParcelWriter.writeString(parcel, 3, str2, false);
        SafeParcelWriter.writeInt(parcel, 4, i3);
        SafeParcelWriter.writeInt(parcel, 5, i4);
        SafeParcelWriter.writeString(parcel, 6, str, false);
        SafeParcelWriter.OooO0O0(parcel, start);
    }
}
