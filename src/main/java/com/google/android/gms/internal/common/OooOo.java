package com.google.android.gms.internal.common;

import android.os.BadParcelableException;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

/** Reads and writes the nullable values of service calls. */
public final class OooOo {

    private OooOo() {}

    /** Reads a parcelable written behind a presence flag, or null. */
    @Nullable
    public static <T extends Parcelable> T OooO00o(Parcel parcel, Parcelable.Creator<T> creator) {
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }

    /** Fails when the request holds more data than the call read. */
    public static void OooO0O0(Parcel parcel) {
        int left = parcel.dataAvail();
        if (left > 0) {
            throw new BadParcelableException("Parcel data not fully consumed, unread size: " + left);
        }
    }

    /** Writes a boolean as an int. */
    public static void OooO0OO(Parcel parcel, boolean value) {
        parcel.writeInt(value ? 1 : 0);
    }

    /** Writes the interface's binder, or null. */
    public static void OooO0Oo(Parcel parcel, @Nullable IInterface value) {
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }
}
