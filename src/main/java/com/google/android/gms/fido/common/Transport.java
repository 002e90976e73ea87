package com.google.android.gms.fido.common;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

/** An authenticator transport, parcelled as its bare string (see {@link OooO00o}). */
public enum Transport implements Parcelable {
    BLUETOOTH_CLASSIC("bt"),
    BLUETOOTH_LOW_ENERGY("ble"),
    NFC("nfc"),
    USB("usb"),
    INTERNAL("internal"),
    HYBRID("hybrid");

    public static final Parcelable.Creator<Transport> CREATOR = new OooO00o();

    private final String value;

    Transport(String value) {
        this.value = value;
    }

    /** The transport named by value; anything else is rejected. */
    @NonNull
    public static Transport fromString(String value) throws UnsupportedTransportException {
        for (Transport transport : values()) {
            if (transport.value.equals(value)) {
                return transport;
            }
        }
        throw new UnsupportedTransportException(String.format("Transport %s not supported", value));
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

    /** Thrown for a transport string that is not one of the known values. */
    public static class UnsupportedTransportException extends Exception {
        public UnsupportedTransportException(@NonNull String message) {
            super(message);
        }
    }
}
