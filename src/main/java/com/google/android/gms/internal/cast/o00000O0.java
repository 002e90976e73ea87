package com.google.android.gms.internal.cast;

import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.cast.framework.OooO0o;
import com.google.android.gms.cast.framework.OooOOO;
import com.google.android.gms.cast.internal.Logger;

/**
 * The session-transfer controller (output switcher): follows the cast sessions of the session
 * manager (its listener o00000). During a transfer onto a cast device (type 2) the ended session is
 * part of the transfer, which completes when the target's session starts.
 */
public final class o00000O0 {
    private static final Logger LOGGER = new Logger("SessionTransController");
    static final int TRANSFER_ONTO_DEVICE = 2;

    private final CastOptions options;
    /** 0: no transfer under way. */
    private int transferType;
    private OooOOO sessionManager;

    public o00000O0(CastOptions options) {
        this.options = options;
    }

    /** Follows the cast sessions of this session manager. */
    public void register(OooOOO sessionManager) {
        this.sessionManager = sessionManager;
        sessionManager.OooO00o(new o00000(this, null), OooO0o.class);
    }

    static Logger OooO0OO() {
        return LOGGER;
    }

    static int OooO00o(o00000O0 controller) {
        return controller.transferType;
    }

    static CastOptions OooO0O0(o00000O0 controller) {
        return controller.options;
    }

    /** The followed session ended; outside a transfer nothing of it is kept. */
    static void OooO0oO(o00000O0 controller) {
    }

    /** The transfer reached the target's session. */
    static void OooO(o00000O0 controller) {
        LOGGER.OooO00o("transfer onto %s complete", controller.sessionManager.OooO0OO());
    }

    /** No transfer under way any more. */
    static void OooO0oo(o00000O0 controller) {
        controller.transferType = 0;
    }
}
