/*
 * Session listener for an o00000O0 controller that acts only on session start and session end; the
 * other callbacks cast the session and do nothing more. On end it logs the error, calls OooO0oO,
 * and then calls OooO0oo unless the controller's transfer type read through OooO00o equals 2. On
 * start it logs that type, calls OooO when the controller's OooO0O0 object reports Oooo0O0 and the
 * type is 2, and then calls OooO0oo whatever the type.
 */
package com.google.android.gms.internal.cast;

final class o00000 implements com.google.android.gms.cast.framework.OooOOOO {

    /**
     * Only the controller is kept; the second argument is not stored.
     */
    o00000(o00000O0 controller, o000000O accessMarker) {
        this.OooO00o = controller;
    }

    final o00000O0 OooO00o;

    @Override
    public final void OooO0Oo(final com.google.android.gms.cast.framework.OooOOO0 baseSession, final int error) {
        final com.google.android.gms.cast.framework.OooO0o castSession = (com.google.android.gms.cast.framework.OooO0o) baseSession;
    }

    @Override
    public final void OooO0o(final com.google.android.gms.cast.framework.OooOOO0 baseSession, final int error) {
        final com.google.android.gms.cast.framework.OooO0o castSession = (com.google.android.gms.cast.framework.OooO0o) baseSession;
        o00000O0.OooO0OO().OooO00o("onSessionEnded with error = %d", error);
        o00000O0.OooO0oO(this.OooO00o);
        // Traced: a type of 2 returns right after OooO0oO, while a type of 1 or 0 also runs
        // OooO0oo.
        if (o00000O0.OooO00o(this.OooO00o) == 2) {
            return;
        }
        o00000O0.OooO0oo(this.OooO00o);
    }

    @Override
    public final void OooO0oo(final com.google.android.gms.cast.framework.OooOOO0 baseSession, final String sessionId) {
        final com.google.android.gms.cast.framework.OooO0o castSession = (com.google.android.gms.cast.framework.OooO0o) baseSession;
        o00000O0.OooO0OO().OooO00o("onSessionStarted with transferType = %d", o00000O0.OooO00o(this.OooO00o));
        if (o00000O0.OooO0O0(this.OooO00o).Oooo0O0()) {
            // Both conditions must hold; a type of 2 without Oooo0O0 skips OooO.
            if (o00000O0.OooO00o(this.OooO00o) == 2) {
                o00000O0.OooO(this.OooO00o);
            }
        }
        o00000O0.OooO0oo(this.OooO00o);
    }

    @Override
    public final void OooOO0(final com.google.android.gms.cast.framework.OooOOO0 baseSession, final int error) {
        final com.google.android.gms.cast.framework.OooO0o castSession = (com.google.android.gms.cast.framework.OooO0o) baseSession;
    }

    @Override
    public final void OooOO0O(final com.google.android.gms.cast.framework.OooOOO0 baseSession, final boolean flag) {
        final com.google.android.gms.cast.framework.OooO0o castSession = (com.google.android.gms.cast.framework.OooO0o) baseSession;
    }

    @Override
    public final void OooOOO(final com.google.android.gms.cast.framework.OooOOO0 baseSession) {
        final com.google.android.gms.cast.framework.OooO0o castSession = (com.google.android.gms.cast.framework.OooO0o) baseSession;
    }

    @Override
    public final void OooOOO0(final com.google.android.gms.cast.framework.OooOOO0 baseSession, final int error) {
        final com.google.android.gms.cast.framework.OooO0o castSession = (com.google.android.gms.cast.framework.OooO0o) baseSession;
    }

    @Override
    public final void OooOOOO(final com.google.android.gms.cast.framework.OooOOO0 baseSession) {
        final com.google.android.gms.cast.framework.OooO0o castSession = (com.google.android.gms.cast.framework.OooO0o) baseSession;
    }

    @Override
    public final void OooO0o0(final com.google.android.gms.cast.framework.OooOOO0 baseSession, final String sessionId) {
        final com.google.android.gms.cast.framework.OooO0o castSession = (com.google.android.gms.cast.framework.OooO0o) baseSession;
    }
}
