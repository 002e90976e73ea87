/*
 * TimerTask that hands the reporter's listener set to OooO.OooooO0 for the reporter's manager,
 * then reposts itself after the reporter's interval, so it repeats until its callbacks are
 * removed.
 */
package com.google.android.gms.cast.framework.media;

import java.util.TimerTask;

final class o00000 extends TimerTask {
    final o00000O0 OooOO0o;
    final OooO OooOO0O;

    o00000(o00000O0 progressReporter, OooO mediaManager) {
        OooOO0o = progressReporter;
        OooOO0O = mediaManager;
    }

    @Override
    public final void run() {
        o00000O0 progressReporter = OooOO0o;
        OooO.OooooO0(progressReporter.OooO0o0, o00000O0.OooO0OO(progressReporter));
        o00000O0 progressReporter2 = OooOO0o;
        OooO.OoooO0O(progressReporter2.OooO0o0).postDelayed(this, o00000O0.OooO00o(progressReporter2));
    }
}
