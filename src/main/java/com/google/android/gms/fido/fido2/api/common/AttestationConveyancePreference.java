/*
 * Lists the three attestation preferences, each tied to a lowercase string that toString returns
 * and writeToParcel writes. fromString maps a string back by scanning values() and comparing
 * exactly, so the lookup is case-sensitive.
 */
package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

/** Parcelled as its bare string (see {@link o00oO0o}); {@link #fromString} rejects unknown values. */
public enum AttestationConveyancePreference implements Parcelable {
    NONE("none"),
    INDIRECT("indirect"),
    DIRECT("direct");

    public static final Parcelable.Creator<AttestationConveyancePreference> CREATOR = new o00oO0o();

    private final String value;

    AttestationConveyancePreference(String value) {
        this.value = value;
    }

    @NonNull
    public static AttestationConveyancePreference fromString(String value) throws UnsupportedAttestationConveyancePreferenceException {
        // A linear scan over the three constants. A null value matches none, because equals on a
        // non-null string is false for null, and so it ends in the exception. For example,
        // "direct" gives DIRECT, while "Direct" throws.
        for (AttestationConveyancePreference item : values()) {
            if (item.value.equals(value)) {
                return item;
            }
        }
        throw new UnsupportedAttestationConveyancePreferenceException(String.format("AttestationConveyancePreference %s not supported", value));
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

    /** Thrown for a string that is not one of the known values. */
    public static class UnsupportedAttestationConveyancePreferenceException extends Exception {
        public UnsupportedAttestationConveyancePreferenceException(@NonNull String message) {
            super(message);
        }
    }
}
