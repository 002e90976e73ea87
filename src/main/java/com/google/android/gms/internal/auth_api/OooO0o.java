/*
 * Gives the auth binder code its parcel helpers inside its own package. Each helper forwards
 * straight to the shared one in internal.base or internal.common, so the bytes on the wire are the
 * same as in the other packages.
 */
package com.google.android.gms.internal.auth_api;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

/** Parcel helpers of the auth binder calls (the shared ones under this package's names). */
public final class OooO0o {
    /**
     * The private constructor means the class is never instantiated; it holds only static
     * forwards.
     */
    private OooO0o() {
    }

    public static <T extends Parcelable> T OooO00o(Parcel parcel, Parcelable.Creator<T> creator) {
        return com.google.android.gms.internal.base.OooO0OO_2.OooO00o(parcel, creator);
    }

    public static void OooO0O0(Parcel parcel) {
        com.google.android.gms.internal.common.OooOo.OooO0O0(parcel);
    }

    /**
     * The int written first is what OooO00o reads back: 0 means null, and no body follows it.
     */
    public static void OooO0OO(Parcel parcel, @Nullable Parcelable value) {
        com.google.android.gms.internal.base.OooO0OO_2.OooO0O0(parcel, value);
    }

    public static void OooO0Oo(Parcel parcel, @Nullable IInterface value) {
        com.google.android.gms.internal.base.OooO0OO_2.OooO0OO(parcel, value);
    }
}
