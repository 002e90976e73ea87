/*
 * Repeating progress schedule for a manager: holds a listener set, a fixed interval and an o00000
 * task; OooO0o starts or restarts the task, OooO0oO stops it, and OooO tells whether it is
 * running.
 */
package com.google.android.gms.cast.framework.media;

import java.util.HashSet;
import java.util.Set;

final class o00000O0 {
    private boolean OooO0Oo;
    final OooO OooO0o0;
    /**
     * HashSet, so adding the same listener twice keeps one entry and one removal drops it.
     */
    private final Set OooO00o;
    private final long OooO0O0;
    private final Runnable OooO0OO;

    public o00000O0(OooO mediaManager, long j) {
        OooO0o0 = mediaManager;
        OooO00o = new HashSet();
        OooO0O0 = j;
        OooO0OO = new o00000(this, mediaManager);
    }

    public final void OooO0Oo(OooO.OooO_2 progressListener) {
        OooO00o.add(progressListener);
    }

    public final void OooO0o() {
        // Removing any pending run first keeps repeated OooO0o calls from stacking extra runs.
        OooO.OoooO0O(OooO0o0).removeCallbacks(OooO0OO);
        OooO0Oo = true;
        OooO.OoooO0O(OooO0o0).postDelayed(OooO0OO, OooO0O0);
    }

    public final void OooO0o0(OooO.OooO_2 progressListener) {
        OooO00o.remove(progressListener);
    }

    public final void OooO0oO() {
        OooO.OoooO0O(OooO0o0).removeCallbacks(OooO0OO);
        OooO0Oo = false;
    }

    /**
     * True while at least one listener is registered.
     */
    public final boolean OooO0oo() {
        return !OooO00o.isEmpty();
    }

    static long OooO00o(o00000O0 progressReporter) {
        return progressReporter.OooO0O0;
    }

    static Set OooO0OO(o00000O0 progressReporter) {
        return progressReporter.OooO00o;
    }

    public final boolean OooO() {
        return OooO0Oo;
    }

    public final long OooO0O0() {
        return OooO0O0;
    }
}
