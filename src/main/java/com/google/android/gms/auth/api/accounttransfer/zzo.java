/*
 * Writes a parcel that holds only the fields whose ids appear in indicators, so one class serves
 * partly filled objects. The entries list holds zzu items and details is a zzs, and both are
 * written as nested parcelables with the caller's flags.
 */
package com.google.android.gms.auth.api.accounttransfer;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.ArrayList;
import java.util.Set;

/** Parcelable holder; only the fields whose ids are in indicators are present. Written as {@link OooO00o} reads it. */
public class zzo implements Parcelable {

    public static final Parcelable.Creator<zzo> CREATOR = new OooO00o();

    private final Set<Integer> indicators;
    private final int versionCode;
    private final ArrayList<zzu> entries;
    private final int status;
    private final zzs details;

    /**
     * indicators must be non-null, because writeToParcel calls contains on it for every field.
     */
    public zzo(Set<Integer> indicators, int versionCode, ArrayList<zzu> entries, int status, zzs details) {
        this.indicators = indicators;
        this.versionCode = versionCode;
        this.entries = entries;
        this.status = status;
        this.details = details;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int flags) {
        int start = SafeParcelWriter.OooO00o(parcel);
        // The int id is boxed to Integer for the lookup. With indicators {1, 3}, only versionCode
        // and status are written, under ids 1 and 3.
        if (indicators.contains(1)) {
            SafeParcelWriter.writeInt(parcel, 1, versionCode);
        }
        if (indicators.contains(2)) {
            SafeParcelWriter.writeTypedList(parcel, 2, entries, false);
        }
        if (indicators.contains(3)) {
            SafeParcelWriter.writeInt(parcel, 3, status);
        }
        if (indicators.contains(4)) {
            SafeParcelWriter.writeParcelable(parcel, 4, details, flags, false);
        }
        SafeParcelWriter.OooO0O0(parcel, start);
    }
}
