/*
 * Holds a flag, a text and two ints in package-visible final fields. writeToParcel writes them to
 * a parcel as fields 1 to 4 with the boolean, string and int writers, and CREATOR, an oo000o,
 * rebuilds the object.
 */
package com.google.android.gms.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** A flag, a text and two numbers, read by {@link oo000o}. */
public final class zzq implements Parcelable {

    public static final Parcelable.Creator<zzq> CREATOR = new oo000o();

    final boolean OooO00o;
    final String OooO0O0;
    final int OooO0OO;
    final int OooO0Oo;

    zzq(boolean flag, String text, int firstNumber, int secondNumber) {
        this.OooO00o = flag;
        this.OooO0O0 = text;
        this.OooO0OO = firstNumber;
        this.OooO0Oo = secondNumber;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The value from OooO00o is passed to OooO0O0 once all four fields are written. Keep the
        // field numbers as CREATOR expects them.
        int start = SafeParcelWriter.OooO00o(parcel);
        SafeParcelWriter.writeBoolean(parcel, 1, OooO00o);
        SafeParcelWriter.writeString(parcel, 2, OooO0O0, false);
        SafeParcelWriter.writeInt(parcel, 3, OooO0OO);
        SafeParcelWriter.writeInt(parcel, 4, OooO0Oo);
        SafeParcelWriter.OooO0O0(parcel, start);
    }
}
