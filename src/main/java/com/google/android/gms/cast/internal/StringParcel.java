/*
 * Carries one string across a binder, written as field 2 inside a safe-parcel header.
 */
package com.google.android.gms.cast.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * One string sent across a binder as a safe parcel (field 2).
 */
public final class StringParcel implements Parcelable {

    public static final Parcelable.Creator CREATOR = new StringParcelCreator();

    final String OooO00o;

    StringParcel(String value) {
        this.OooO00o = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The returned start position is handed back after the field is written, to close the
        // header.
        int start = SafeParcelWriter.OooO00o(parcel);
        SafeParcelWriter.writeString(parcel, 2, OooO00o, false);
        SafeParcelWriter.OooO0O0(parcel, start);
    }
}
