package com.google.android.gms.internal.cast;

import androidx.annotation.NonNull;

/** One cast analytics event: a step of a cast session, with the session it belongs to. */
public final class l0 {

    final String applicationId;
    final String sessionId;
    final String deviceId;
    /** The reason of a suspend or end; -1 when the step has none. */
    final int reason;
    final boolean wasSuspended;

    l0(oOO00O0.SessionState state, int reason, boolean wasSuspended) {
        this.applicationId = state.applicationId;
        this.sessionId = state.OooO0oO;
        this.deviceId = state.deviceId;
        this.reason = reason;
        this.wasSuspended = wasSuspended;
    }

    @NonNull
    @Override
    public String toString() {
        return "app=" + applicationId + " session=" + sessionId + " device=" + deviceId + " reason=" + reason
                + " wasSuspended=" + wasSuspended;
    }
}
