/*
 * Carries one boolean across a Parcel as a safe-parcel object whose only field is number 1.
 */
package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** Parcelable holder; written as {@link o00000OO} reads it. */
public class zzr implements Parcelable {

    public static final Parcelable.Creator<zzr> CREATOR = new o00000OO();

    private final boolean flag;

    public zzr(boolean flag) {
        this.flag = flag;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int flags) {
        // The int from OooO00o goes back into OooO0O0 once field 1 is written, so the two calls
        // enclose the object's fields.
        int start = SafeParcelWriter.OooO00o(parcel);
        SafeParcelWriter.writeBoolean(parcel, 1, flag);
        SafeParcelWriter.OooO0O0(parcel, start);
    }
}
