/*
 * Parcelable holding a version and a zat account value. writeToParcel writes them as fields 1 and
 * 2, and CREATOR is an OooOOO0 cast to the raw type.
 */
package com.google.android.gms.signin.internal;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.zat;

/** A sign-in request carrying the account to resolve. */
public final class zai implements Parcelable {
    public static final Parcelable.Creator<zai> CREATOR = (Parcelable.Creator) new OooOOO0();

    final int OooOO0O;
    final zat OooOO0o;

    zai(int version, zat accountInfo) {
        this.OooOO0O = version;
        this.OooOO0o = accountInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int flags) {
        int start = SafeParcelWriter.OooO00o(parcel);
        SafeParcelWriter.OooOO0O(parcel, 1, OooOO0O);
        // The account is written as a nested parcelable under id 2, passing on the caller's flags.
        SafeParcelWriter.OooOOo(parcel, 2, OooOO0o, flags, false);
        SafeParcelWriter.OooO0O0(parcel, start);
    }
}
