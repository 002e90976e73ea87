/*
 * Maps credential-type strings to enum constants and back. fromString scans values() for an exact,
 * case-sensitive match and otherwise throws the nested checked exception, while toString and
 * writeToParcel both give the stored string.
 */
package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

/** Parcelled as its bare string (see {@link OooOo}); {@link #fromString} rejects unknown values. */
public enum PublicKeyCredentialType implements Parcelable {
    PUBLIC_KEY("public-key");

    public static final Parcelable.Creator<PublicKeyCredentialType> CREATOR = new OooOo();

    private final String value;

    PublicKeyCredentialType(String value) {
        this.value = value;
    }

    /**
     * With only PUBLIC_KEY defined, fromString("public-key") returns it and "Public-Key" throws. A
     * null argument also throws, with "null" in the message.
     */
    @NonNull
    public static PublicKeyCredentialType fromString(String value) throws UnsupportedPublicKeyCredTypeException {
        for (PublicKeyCredentialType item : values()) {
            if (item.value.equals(value)) {
                return item;
            }
        }
        throw new UnsupportedPublicKeyCredTypeException(String.format("PublicKeyCredentialType %s not supported", value));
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
        // Only the string is written, not the ordinal, so the order of the constants does not
        // affect the parcel.
        parcel.writeString(value);
    }

    /** Thrown for a string that is not one of the known values. */
    public static class UnsupportedPublicKeyCredTypeException extends Exception {
        public UnsupportedPublicKeyCredTypeException(@NonNull String message) {
            super(message);
        }
    }
}
