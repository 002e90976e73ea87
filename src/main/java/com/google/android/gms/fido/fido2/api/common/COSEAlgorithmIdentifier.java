package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

/** A COSE algorithm, parcelled as its bare COSE value (see {@link o00000}). */
public enum COSEAlgorithmIdentifier implements Parcelable {
    RS1(-65535),
    RS512(-259),
    RS384(-258),
    RS256(-257),
    PS512(-39),
    PS384(-38),
    PS256(-37),
    ES512(-36),
    ES384(-35),
    EDDSA(-8),
    ES256(-7);

    public static final Parcelable.Creator<COSEAlgorithmIdentifier> CREATOR = new o00000();

    private final int coseValue;

    COSEAlgorithmIdentifier(int coseValue) {
        this.coseValue = coseValue;
    }

    /** The algorithm with that COSE value; any other value is rejected. */
    @NonNull
    public static COSEAlgorithmIdentifier fromCoseValue(int value) throws UnsupportedAlgorithmIdentifierException {
        for (COSEAlgorithmIdentifier algorithm : values()) {
            if (algorithm.coseValue == value) {
                return algorithm;
            }
        }
        throw new UnsupportedAlgorithmIdentifierException(value);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int flags) {
        parcel.writeInt(coseValue);
    }

    /** Thrown for a COSE value that is not one of the known algorithms. */
    public static class UnsupportedAlgorithmIdentifierException extends Exception {
        public UnsupportedAlgorithmIdentifierException(int value) {
            super(String.format("Algorithm with COSE value %d not supported", value));
        }
    }
}
