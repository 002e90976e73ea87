package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

/**
 * A string value parcelled bare (see {@link o00Oo0}). Its callers say nothing of the values it
 * takes, so any non-empty string is kept; a missing or empty one is rejected.
 */
public final class zzat implements Parcelable {

    public static final Parcelable.Creator<zzat> CREATOR = new o00Oo0();

    private final String value;

    private zzat(String value) {
        this.value = value;
    }

    @NonNull
    public static zzat zza(String value) throws zzas {
        if (value == null || value.isEmpty()) {
            throw new zzas("Missing value");
        }
        return new zzat(value);
    }

    @NonNull
    @Override
    public String toString() {
        return value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int flags) {
        parcel.writeString(value);
    }
}
