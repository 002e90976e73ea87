/*
 * Process-wide holder for the current RootTelemetryConfiguration, reached through the singleton
 * that OooO0O0 creates on first use. OooO0OO replaces the stored value only when the new one is
 * newer, and null resets it to a fixed default. OooO00o returns the stored value, which is null
 * before the first call to OooO0OO.
 */
package com.google.android.gms.common.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class o0OoOo0 {

    @Nullable
    private static o0OoOo0 OooO00o = null;

    private static final RootTelemetryConfiguration OooO0O0 = new RootTelemetryConfiguration(0, false, false, 0, 0);
    @Nullable
    private RootTelemetryConfiguration OooO0OO;

    public final synchronized void OooO0OO(@Nullable RootTelemetryConfiguration rootTelemetryConfiguration) {
        if (rootTelemetryConfiguration == null) {
            rootTelemetryConfiguration = OooO0O0;
        } else {
            RootTelemetryConfiguration current = this.OooO0OO;
            // Only a strictly greater OooOo00 replaces the stored value. If the stored value is 5,
            // an incoming 5 returns with no change and an incoming 6 replaces it.
            if (current != null && current.OooOo00() >= rootTelemetryConfiguration.OooOo00()) {
                return;
            }
        }
        this.OooO0OO = rootTelemetryConfiguration;
    }

    private o0OoOo0() {
    }

    @NonNull
    public static synchronized o0OoOo0 OooO0O0() {
        if (OooO00o == null) {
            OooO00o = new o0OoOo0();
        }
        return OooO00o;
    }

    @Nullable
    public RootTelemetryConfiguration OooO00o() {
        return this.OooO0OO;
    }
}
