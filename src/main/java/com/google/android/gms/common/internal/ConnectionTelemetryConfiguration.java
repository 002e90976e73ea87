/*
 * Carries the telemetry settings of a connection: a root configuration, two switches, optional
 * allow and deny lists of method keys, and a cap on logged calls. Only the root configuration has
 * a getter; the other values are used only by writeToParcel, which writes them under field ids 1
 * to 6.
 */
package com.google.android.gms.common.internal;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** How a connection reports the calls it makes: the root settings and the methods to log. */
public class ConnectionTelemetryConfiguration implements Parcelable {
    public static final Parcelable.Creator<ConnectionTelemetryConfiguration> CREATOR = (Parcelable.Creator) new o00O0000();

    private final RootTelemetryConfiguration rootConfig;
    private final boolean methodInvocationTelemetryEnabled;
    private final boolean methodTimingTelemetryEnabled;
    @Nullable
    private final int[] methodInvocationMethodKeyAllowlist;
    private final int maxMethodInvocationsLogged;
    @Nullable
    private final int[] methodInvocationMethodKeyDisallowlist;

    /**
     * The arguments are stored as given. The two int arrays may be null and are kept by reference,
     * so changing an array afterwards changes this object too.
     */
    public ConnectionTelemetryConfiguration(@NonNull RootTelemetryConfiguration rootConfig, boolean invocationEnabled,
                                            boolean timingEnabled, @Nullable int[] allowlist, int maxLogged,
                                            @Nullable int[] disallowlist) {
        this.rootConfig = rootConfig;
        this.methodInvocationTelemetryEnabled = invocationEnabled;
        this.methodTimingTelemetryEnabled = timingEnabled;
        this.methodInvocationMethodKeyAllowlist = allowlist;
        this.maxMethodInvocationsLogged = maxLogged;
        this.methodInvocationMethodKeyDisallowlist = disallowlist;
    }

    @NonNull
    public final RootTelemetryConfiguration OooOo0o() {
        return rootConfig;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int flags) {
        int start = SafeParcelWriter.OooO00o(parcel);
        // Field ids 1 to 6 follow the constructor's parameter order. The booleans are written
        // through OooO0OO, the int through OooOO0O and the arrays through writeIntArray.
        SafeParcelWriter.OooOOo(parcel, 1, rootConfig, flags, false);
        SafeParcelWriter.OooO0OO(parcel, 2, methodInvocationTelemetryEnabled);
        SafeParcelWriter.OooO0OO(parcel, 3, methodTimingTelemetryEnabled);
        SafeParcelWriter.writeIntArray(parcel, 4, methodInvocationMethodKeyAllowlist, false);
        SafeParcelWriter.OooOO0O(parcel, 5, maxMethodInvocationsLogged);
        SafeParcelWriter.writeIntArray(parcel, 6, methodInvocationMethodKeyDisallowlist, false);
        SafeParcelWriter.OooO0O0(parcel, start);
    }
}
