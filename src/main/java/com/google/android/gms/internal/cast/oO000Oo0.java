/*
 * Forwards cast session callbacks to static helpers on the oOO00O0 it was built with. Each
 * callback casts the session to OooO0o and passes it to oOO00O0.OooO ahead of every call except
 * logging. Starting, started, suspended, resuming and resumed each build an l0 event from the
 * object returned by OooO0Oo and submit it with a fixed code. Three other callbacks pass their int
 * straight to OooOOO, and OooOOOO only records the session.
 */
package com.google.android.gms.internal.cast;

import com.google.android.gms.common.internal.o000oOoO;

/**
 * Reports cast session lifecycle events through the owning oOO00O0.
 */
public final class oO000Oo0 implements com.google.android.gms.cast.framework.OooOOOO {

    public oO000Oo0(oOO00O0 manager) {
        super();
        this.OooO00o = manager;
    }

    @Override
    public final void OooO0Oo(com.google.android.gms.cast.framework.OooOOO0 session, int reason) {
        com.google.android.gms.cast.framework.OooO0o castSession = (com.google.android.gms.cast.framework.OooO0o)session;
        oOO00O0.OooO0o().OooO00o("onSessionSuspended with reason = %d", reason);
        oOO00O0.OooO(this.OooO00o, castSession);
        oOO00O0.OooOO0o(this.OooO00o);
        // Unlike the starting callback, which tests this same value against null, this path hands
        // it to o000oOoO.OooO before building the event from it.
        o000oOoO.OooO(oOO00O0.OooO0Oo(this.OooO00o));
        oOO00O0 manager = this.OooO00o;
        l0 event = oOO00O0.OooO0o0(manager).OooO0o0(oOO00O0.OooO0Oo(manager), reason);
        // Code 225 marks the suspended event; the other callbacks use 221, 222, 226 and 227, so
        // each lifecycle step is reported under its own number.
        oOO00O0.OooO0O0(this.OooO00o).OooO0Oo(event, 225);
        // These two calls run only after the event is submitted; started and resumed end with
        // OooOOOo and OooOOo0 instead.
        oOO00O0.OooOOOo(this.OooO00o);
        oOO00O0.OooOO0O(this.OooO00o);
    }

    // Ended or failed: record the session and report the reason code.
    @Override
    public final void OooO0o(com.google.android.gms.cast.framework.OooOOO0 session, int error) {
        com.google.android.gms.cast.framework.OooO0o castSession = (com.google.android.gms.cast.framework.OooO0o)session;
        oOO00O0.OooO(this.OooO00o, castSession);
        oOO00O0.OooOOO(this.OooO00o, error);
    }

    /**
     * Resuming, unlike started, skips OooOO0o and stops right after submitting its code-226 event.
     */
    @Override
    public final void OooO0o0(com.google.android.gms.cast.framework.OooOOO0 session, String sessionId) {
        com.google.android.gms.cast.framework.OooO0o castSession = (com.google.android.gms.cast.framework.OooO0o)session;
        oOO00O0.OooO0o().OooO00o("onSessionResuming with sessionId = %s", sessionId);
        oOO00O0.OooO(this.OooO00o, castSession);
        oOO00O0 manager = this.OooO00o;
        // The value from OooO00o(manager) and the incoming sessionId go to OooOOOO together,
        // before the OooO0Oo object reaches o000oOoO.OooO.
        oOO00O0.OooOOOO(manager, oOO00O0.OooO00o(manager), sessionId);
        o000oOoO.OooO(oOO00O0.OooO0Oo(this.OooO00o));
        oOO00O0 resumingManager = this.OooO00o;
        l0 event = oOO00O0.OooO0o0(resumingManager).OooO0OO(oOO00O0.OooO0Oo(resumingManager));
        oOO00O0.OooO0O0(this.OooO00o).OooO0Oo(event, 226);
    }

    @Override
    public final void OooO0oo(com.google.android.gms.cast.framework.OooOOO0 session, String sessionId) {
        com.google.android.gms.cast.framework.OooO0o castSession = (com.google.android.gms.cast.framework.OooO0o)session;
        oOO00O0.OooO0o().OooO00o("onSessionStarted with sessionId = %s", sessionId);
        oOO00O0.OooO(this.OooO00o, castSession);
        oOO00O0.OooOO0o(this.OooO00o);
        oOO00O0 manager = this.OooO00o;
        // The id is stored in the OooO0Oo object after OooOO0o runs and before the event is built
        // from that same object.
        oOO00O0.OooO0Oo(manager).OooO0oO = sessionId;
        l0 event = oOO00O0.OooO0o0(manager).OooO00o(oOO00O0.OooO0Oo(manager));
        oOO00O0.OooO0O0(this.OooO00o).OooO0Oo(event, 222);
        oOO00O0.OooOOOo(this.OooO00o);
        oOO00O0.OooOOo0(this.OooO00o);
    }

    /**
     * Same two steps as OooO0o and OooOOO0: record the session, then pass the int to OooOOO
     * without building an l0 event here.
     */
    @Override
    public final void OooOO0(com.google.android.gms.cast.framework.OooOOO0 session, int reason) {
        com.google.android.gms.cast.framework.OooO0o castSession = (com.google.android.gms.cast.framework.OooO0o)session;
        oOO00O0.OooO(this.OooO00o, castSession);
        oOO00O0.OooOOO(this.OooO00o, reason);
    }

    @Override
    public final void OooOO0O(com.google.android.gms.cast.framework.OooOOO0 session, boolean wasSuspended) {
        com.google.android.gms.cast.framework.OooO0o castSession = (com.google.android.gms.cast.framework.OooO0o)session;
        oOO00O0.OooO0o().OooO00o("onSessionResumed with wasSuspended = %b", wasSuspended);
        oOO00O0.OooO(this.OooO00o, castSession);
        oOO00O0.OooOO0o(this.OooO00o);
        o000oOoO.OooO(oOO00O0.OooO0Oo(this.OooO00o));
        oOO00O0 manager = this.OooO00o;
        l0 event = oOO00O0.OooO0o0(manager).OooO0O0(oOO00O0.OooO0Oo(manager), wasSuspended);
        oOO00O0.OooO0O0(this.OooO00o).OooO0Oo(event, 227);
        oOO00O0.OooOOOo(this.OooO00o);
        oOO00O0.OooOOo0(this.OooO00o);
    }

    @Override
    public final void OooOOO(com.google.android.gms.cast.framework.OooOOO0 session) {
        com.google.android.gms.cast.framework.OooO0o castSession = (com.google.android.gms.cast.framework.OooO0o)session;
        oOO00O0.OooO0o().OooO00o("onSessionStarting");
        oOO00O0.OooO(this.OooO00o, castSession);
        // An existing value only produces a warning; OooOOO0 runs either way, and the code-221
        // event is built from whatever OooO0Oo returns after it.
        if (oOO00O0.OooO0Oo(this.OooO00o) != null) {
            oOO00O0.OooO0o().OooO0o("Start a session while there's already an active session. Create a new one.");
        }
        oOO00O0.OooOOO0(this.OooO00o);
        oOO00O0 manager = this.OooO00o;
        l0 event = oOO00O0.OooO0o0(manager).OooO0Oo(oOO00O0.OooO0Oo(manager));
        oOO00O0.OooO0O0(this.OooO00o).OooO0Oo(event, 221);
    }

    @Override
    public final void OooOOO0(com.google.android.gms.cast.framework.OooOOO0 session, int reason) {
        com.google.android.gms.cast.framework.OooO0o castSession = (com.google.android.gms.cast.framework.OooO0o)session;
        oOO00O0.OooO(this.OooO00o, castSession);
        oOO00O0.OooOOO(this.OooO00o, reason);
    }

    /**
     * Records the session and nothing more; no log line and no event are produced.
     */
    @Override
    public final void OooOOOO(com.google.android.gms.cast.framework.OooOOO0 session) {
        com.google.android.gms.cast.framework.OooO0o castSession = (com.google.android.gms.cast.framework.OooO0o)session;
        oOO00O0.OooO(this.OooO00o, castSession);
    }

    /**
     * Set once by the constructor, so every callback routes to the same oOO00O0 for this
     * listener's lifetime.
     */
    final oOO00O0 OooO00o;

}
