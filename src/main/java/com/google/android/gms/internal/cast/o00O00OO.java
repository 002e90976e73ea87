package com.google.android.gms.internal.cast;

import android.hardware.display.VirtualDisplay;

import androidx.annotation.Nullable;

import com.google.android.gms.cast.internal.OooO0O0_2;

/**
 * The app side of a remote display session: holds the virtual display whose surface the receiver
 * shows, and lets it go when the session's callbacks (oOO00O) tell that the remote display ended.
 */
final class o00O00OO {

    private static final OooO0O0_2 LOG = new OooO0O0_2("CastRemoteDisplay");

    @Nullable
    private VirtualDisplay virtualDisplay;

    static OooO0O0_2 OooO00o() {
        return LOG;
    }

    /** Releases the client's virtual display, if it has one. */
    static void OooO0O0(o00O00OO client) {
        VirtualDisplay display = client.virtualDisplay;
        if (display != null) {
            LOG.OooO00o("releasing virtual display: " + display.getDisplay().getDisplayId());
            display.release();
            client.virtualDisplay = null;
        }
    }
}
