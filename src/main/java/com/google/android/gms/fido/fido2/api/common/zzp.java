/*
 * Wraps a list of zzn values so it can cross a Parcel as one safe-parcel object with a single
 * field, number 1, holding the typed list.
 */
package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.ArrayList;

/** Parcelable holder; written as {@link o00000O} reads it. */
public class zzp implements Parcelable {

    public static final Parcelable.Creator<zzp> CREATOR = new o00000O();

    private final ArrayList<zzn> arrayList;

    public zzp(ArrayList<zzn> arrayList) {
        this.arrayList = arrayList;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int flags) {
        // The int from OooO00o is handed back to OooO0O0 after field 1, so the two calls bracket
        // every field of the object.
        int start = SafeParcelWriter.OooO00o(parcel);
        SafeParcelWriter.writeTypedList(parcel, 1, arrayList, false);
        SafeParcelWriter.OooO0O0(parcel, start);
    }
}
