package com.google.android.gms.internal.cast;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

/** Writes and reads nullable parcelables, booleans and interfaces in the cast service calls. */
public final class o0000O0 {

    /** Read by the stubs before writing a result; it carries nothing. */
    public static final int OooO0O0 = 0;

    private o0000O0() {
    }

    /** Reads a parcelable written with a presence flag, or null. */
    @Nullable
    public static <T extends Parcelable> T OooO00o(Parcel parcel, Parcelable.Creator<T> creator) {
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }

    /** Checks that every argument of the call was read. */
    public static void OooO0O0(Parcel parcel) {
        int left = parcel.dataAvail();
        if (left > 0) {
            throw new android.os.BadParcelableException("Parcel data not fully consumed, unread size: " + left);
        }
    }

    /** Writes a presence flag, then the parcelable (an argument). */
    public static void OooO0OO(Parcel parcel, @Nullable Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }

    /** Writes a presence flag, then the parcelable (a result). */
    public static void OooO0Oo(Parcel parcel, @Nullable Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
        }
    }

    public static boolean OooO0o(Parcel parcel) {
        return parcel.readInt() != 0;
    }

    public static void OooO0o0(Parcel parcel, @Nullable IInterface value) {
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }
}
