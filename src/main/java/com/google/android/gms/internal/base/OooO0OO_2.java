package com.google.android.gms.internal.base;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

/** Writes and reads nullable parcelables and interfaces in service calls. */
public final class OooO0OO_2 {

    private OooO0OO_2() {}

    /** Reads a parcelable written by {@link #OooO0O0}, or null. */
    @Nullable
    public static <T extends Parcelable> T OooO00o(Parcel parcel, Parcelable.Creator<T> creator) {
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }

    /** Writes a presence flag, then the parcelable. */
    public static void OooO0O0(Parcel parcel, @Nullable Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }

    /** Writes the interface's binder, or null. */
    public static void OooO0OO(Parcel parcel, @Nullable IInterface value) {
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }
}
