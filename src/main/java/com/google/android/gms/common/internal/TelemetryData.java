/*
 * Pairs a telemetry config version with an optional list of MethodInvocation records and writes
 * both to a Parcel as SafeParcel fields 1 and 2; reading back goes through CREATOR, an o00oO0o
 * instance.
 */
package com.google.android.gms.common.internal;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.List;

/** A batch of logged method calls sent to the telemetry service. */
public class TelemetryData implements Parcelable {
    public static final Parcelable.Creator<TelemetryData> CREATOR = (Parcelable.Creator) new o00oO0o();

    private final int telemetryConfigVersion;
    @Nullable
    private List<MethodInvocation> methodInvocations;

    public TelemetryData(int telemetryConfigVersion, @Nullable List<MethodInvocation> methodInvocations) {
        this.telemetryConfigVersion = telemetryConfigVersion;
        // Keeps the caller's list by reference, so any changes made to it before writeToParcel are
        // what gets written.
        this.methodInvocations = methodInvocations;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int flags) {
        int start = SafeParcelWriter.OooO00o(parcel);
        SafeParcelWriter.OooOO0O(parcel, 1, telemetryConfigVersion);
        // With the false flag a null list is left out rather than written as a field.
        SafeParcelWriter.writeTypedList(parcel, 2, methodInvocations, false);
        SafeParcelWriter.OooO0O0(parcel, start);
    }
}
