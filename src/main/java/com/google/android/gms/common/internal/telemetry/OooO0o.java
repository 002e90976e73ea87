/*
 * Hands telemetry logging to an internal client built once from the given context and options.
 */
package com.google.android.gms.common.internal.telemetry;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.common.internal.o00Oo0;
import com.google.android.gms.common.internal.o00Ooo;

/** The telemetry logging client handed out by {@link com.google.android.gms.common.internal.o00O0O}. */
public final class OooO0o implements o00Oo0 {
    private final com.google.android.gms.common.internal.o00o0O.OooO0o client;

    public OooO0o(@NonNull Context context, @NonNull o00Ooo options) {
        this.client = new com.google.android.gms.common.internal.o00o0O.OooO0o(context, options);
    }

    @NonNull
    @Override
    public com.google.android.gms.tasks.Task<Void> OooO0O0(@NonNull TelemetryData telemetryData) {
        // Returns the client's task for this record directly, so its completion and failure come
        // from that client.
        return client.OooO0O0(telemetryData);
    }
}
