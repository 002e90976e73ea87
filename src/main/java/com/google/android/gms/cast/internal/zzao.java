package com.google.android.gms.cast.internal;

/** Thrown when a media request cannot be sent (no media session, bad arguments). */
public class zzao extends Exception {

    public zzao(String message) {
        super(message);
    }

    public zzao(String message, Throwable cause) {
        super(message, cause);
    }
}
