/*
 * Parcels a list of UvmEntry objects as SafeParcel field 1, with writeTypedList writing each
 * element through its own writeToParcel in list order.
 */
package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.ArrayList;

/** Parcelable holder; written as {@link o00Ooo} reads it. */
public class UvmEntries implements Parcelable {

    public static final Parcelable.Creator<UvmEntries> CREATOR = new o00Ooo();

    private final ArrayList<UvmEntry> uvmEntryList;

    public UvmEntries(ArrayList<UvmEntry> uvmEntryList) {
        this.uvmEntryList = uvmEntryList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int flags) {
        int start = SafeParcelWriter.OooO00o(parcel);
        // The list is shared with the caller, not copied. A null list omits field 1, while an
        // empty one writes zero elements.
        SafeParcelWriter.writeTypedList(parcel, 1, uvmEntryList, false);
        SafeParcelWriter.OooO0O0(parcel, start);
    }
}
