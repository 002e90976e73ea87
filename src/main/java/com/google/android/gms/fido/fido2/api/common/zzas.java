package com.google.android.gms.fido.fido2.api.common;

import androidx.annotation.NonNull;

/** Thrown by {@link zzat#zza} for a value it does not take. */
public class zzas extends Exception {
    public zzas(@NonNull String message) {
        super(message);
    }
}
