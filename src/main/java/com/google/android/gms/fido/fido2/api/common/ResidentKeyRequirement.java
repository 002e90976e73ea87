/*
 * Maps the three resident-key strings to constants and back. fromString tests each of values()
 * with String.equals, so matching is exact and case-sensitive, and any other value raises the
 * nested checked exception. toString returns the string and writeToParcel writes it bare.
 */
package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

/** Parcelled as its bare string (see {@link Oooo0}); {@link #fromString} rejects unknown values. */
public enum ResidentKeyRequirement implements Parcelable {
    RESIDENT_KEY_DISCOURAGED("discouraged"),
    RESIDENT_KEY_PREFERRED("preferred"),
    RESIDENT_KEY_REQUIRED("required");

    public static final Parcelable.Creator<ResidentKeyRequirement> CREATOR = new Oooo0();

    private final String value;

    ResidentKeyRequirement(String value) {
        this.value = value;
    }

    /**
     * For example, fromString("required") returns RESIDENT_KEY_REQUIRED, while "REQUIRED", "" and
     * null all throw, the last with the message "ResidentKeyRequirement null not supported".
     */
    @NonNull
    public static ResidentKeyRequirement fromString(String value) throws UnsupportedResidentKeyRequirementException {
        for (ResidentKeyRequirement item : values()) {
            if (item.value.equals(value)) {
                return item;
            }
        }
        throw new UnsupportedResidentKeyRequirementException(String.format("ResidentKeyRequirement %s not supported", value));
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
        // Writing the string rather than the ordinal keeps the parcel unchanged if the constants
        // are reordered.
        parcel.writeString(value);
    }

    /** Thrown for a string that is not one of the known values. */
    public static class UnsupportedResidentKeyRequirementException extends Exception {
        public UnsupportedResidentKeyRequirementException(@NonNull String message) {
            super(message);
        }
    }
}
