/*
 * Session listener for ExpandedControllerActivity that acts on only one session event: OooO0o
 * finishes the activity. Each other callback only casts the session to OooO0o and does nothing
 * else.
 */
package com.google.android.gms.cast.framework.media.widget;

import com.google.android.gms.cast.framework.OooO0o;
import com.google.android.gms.cast.framework.OooOOO0;
import com.google.android.gms.cast.framework.OooOOOO;

final class SessionEventListener implements OooOOOO {
    final ExpandedControllerActivity activity;
    @Override
    public final void OooO0Oo(OooOOO0 session, int i) {
        // In every callback, this cast throws ClassCastException if the session is not an OooO0o.
        OooO0o castSession = (OooO0o) session;
    }

    @Override
    public final void OooO0o(OooOOO0 session, int i) {
        OooO0o castSession = (OooO0o) session;
        // Finishing here closes the expanded controller as soon as this session event arrives,
        // whatever the int argument holds.
        activity.finish();
    }

    @Override
    public final void OooO0o0(OooOOO0 session, String s) {
        OooO0o castSession = (OooO0o) session;
    }

    @Override
    public final void OooO0oo(OooOOO0 session, String s) {
        OooO0o castSession = (OooO0o) session;
    }

    @Override
    public final void OooOO0(OooOOO0 session, int i) {
        OooO0o castSession = (OooO0o) session;
    }

    @Override
    public final void OooOO0O(OooOOO0 session, boolean b) {
        OooO0o castSession = (OooO0o) session;
    }

    @Override
    public final void OooOOO(OooOOO0 session) {
        OooO0o castSession = (OooO0o) session;
    }

    @Override
    public final void OooOOO0(OooOOO0 session, int i) {
        OooO0o castSession = (OooO0o) session;
    }

    @Override
    public final void OooOOOO(OooOOO0 session) {
        OooO0o castSession = (OooO0o) session;
    }

    /**
     * The marker argument is ignored; only the activity is kept for finishing later.
     */
    SessionEventListener(ExpandedControllerActivity activity, SessionListenerConstructorMarker marker) {
        this.activity = activity;
    }
}
