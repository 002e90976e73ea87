/*
 * Carries one long value across a Parcel as a safe-parcel object whose single field is number 1.
 */
package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** Parcelable holder; written as {@link o0000O0} reads it. */
public class zzy implements Parcelable {

    public static final Parcelable.Creator<zzy> CREATOR = new o0000O0();

    private final long value;

    public zzy(long value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        // The written data holds no file descriptors, so zero content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int flags) {
        // OooO00o's return value is passed to OooO0O0 after field 1 is written, so the two calls
        // wrap the object's fields.
        int start = SafeParcelWriter.OooO00o(parcel);
        SafeParcelWriter.writeLong(parcel, 1, value);
        SafeParcelWriter.OooO0O0(parcel, start);
    }
}
