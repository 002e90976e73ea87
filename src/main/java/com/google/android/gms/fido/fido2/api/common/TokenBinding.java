/*
 * Parcels a token-binding pair of strings, status and id, as SafeParcel fields 2 and 3, and
 * defines a nested status enum with its own exception. The enum works like the other string enums:
 * fromString finds an exact match over values(), and toString and writeToParcel give the bare
 * string. The outer class stores status as a plain String and nothing here passes it through
 * fromString, so whatever string was given reaches the parcel.
 */
package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** Parcelable holder; written as {@link o0OoOo0} reads it. */
public class TokenBinding implements Parcelable {

    public static final Parcelable.Creator<TokenBinding> CREATOR = new o0OoOo0();

    private final String status;
    private final String id;

    public TokenBinding(String status, String id) {
        this.status = status;
        this.id = id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int flags) {
        int start = SafeParcelWriter.OooO00o(parcel);
        SafeParcelWriter.writeString(parcel, 2, status, false);
        SafeParcelWriter.writeString(parcel, 3, id, false);
        SafeParcelWriter.OooO0O0(parcel, start);
    }

    /** A token binding status, parcelled as its bare string (see {@link o000oOoO}). */
    public enum TokenBindingStatus implements Parcelable {
        PRESENT("present"),
        SUPPORTED("supported"),
        NOT_SUPPORTED("not-supported");

        public static final Parcelable.Creator<TokenBindingStatus> CREATOR = new o000oOoO();

        private final String value;

        TokenBindingStatus(String value) {
            this.value = value;
        }

        /**
         * For example, fromString("not-supported") returns NOT_SUPPORTED, while "not_supported"
         * throws UnsupportedTokenBindingStatusException, which is nested in the outer class.
         */
        @NonNull
        public static TokenBindingStatus fromString(String value) throws UnsupportedTokenBindingStatusException {
            for (TokenBindingStatus status : values()) {
                if (status.value.equals(value)) {
                    return status;
                }
            }
            throw new UnsupportedTokenBindingStatusException(String.format("TokenBindingStatus %s not supported", value));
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
            // Only the string goes into the parcel, so the constants can be reordered without
            // affecting what is written.
            parcel.writeString(value);
        }
    }

    /** Thrown for a status string that is not one of the known values. */
    public static class UnsupportedTokenBindingStatusException extends Exception {
        public UnsupportedTokenBindingStatusException(@NonNull String message) {
            super(message);
        }
    }
}
