package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

/** A FIDO2 error code, parcelled as its bare int (see {@link o0000Ooo}). */
public enum ErrorCode implements Parcelable {
    NOT_SUPPORTED_ERR(9),
    INVALID_STATE_ERR(11),
    SECURITY_ERR(18),
    NETWORK_ERR(19),
    ABORT_ERR(20),
    TIMEOUT_ERR(23),
    ENCODING_ERR(27),
    UNKNOWN_ERR(28),
    CONSTRAINT_ERR(29),
    DATA_ERR(30),
    NOT_ALLOWED_ERR(35),
    ATTESTATION_NOT_PRIVATE_ERR(36);

    public static final Parcelable.Creator<ErrorCode> CREATOR = new o0000Ooo();

    private final int code;

    ErrorCode(int code) {
        this.code = code;
    }

    /** The error with that code; any other code is rejected. */
    @NonNull
    public static ErrorCode toErrorCode(int code) throws UnsupportedErrorCodeException {
        for (ErrorCode errorCode : values()) {
            if (errorCode.code == code) {
                return errorCode;
            }
        }
        throw new UnsupportedErrorCodeException(code);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int flags) {
        parcel.writeInt(code);
    }

    /** Thrown for an error code that is not one of the known values. */
    public static class UnsupportedErrorCodeException extends Exception {
        public UnsupportedErrorCodeException(int code) {
            super(String.format("Error code %d is not supported", code));
        }
    }
}
