/*
 * Client interface keyed by o00Ooo options that sends a TelemetryData record and returns a Task
 * that completes without a value.
 */
package com.google.android.gms.common.internal;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.HasApiKey;
import com.google.android.gms.tasks.Task;

public interface o00Oo0 extends HasApiKey<o00Ooo>
{

    @NonNull
    public abstract Task<Void> OooO0O0(@NonNull TelemetryData telemetrydata);
}
