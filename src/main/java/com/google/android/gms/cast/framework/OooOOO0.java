/*
 * Base for a session whose state queries and lifecycle notices go to a remote o0Oo0oo object. The
 * constructor passes the context, application id, optional string and an o0000Ooo callback built
 * around this instance to OooOO0.OooO0Oo and keeps the result, which may be null. Public queries
 * except OooOOOO first call Preconditions.OooO0o0 with a main-thread message. Each remote call
 * returns false, 0 or null, or does nothing, when the remote object is missing or throws
 * RemoteException, and the exception is logged.
 */
package com.google.android.gms.cast.framework;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.cast.internal.Logger;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.dynamic.IObjectWrapper;

public abstract class OooOOO0 {

    private static final Logger OooO00o_4 = new Logger("Session");

    /**
     * Built in a field initializer, so it already exists when the constructor passes it to the
     * factory.
     */
    private final o0000Ooo OooO0OO = new o0000Ooo(this, null);

    /**
     * Null when the factory returned no remote object; each method checks this before calling
     * through.
     */
    @Nullable
    private final o0Oo0oo OooO0O0;

    protected OooOOO0(@NonNull Context applicationContext, @NonNull String applicationId, @Nullable String str) {
        OooO0O0 = com.google.android.gms.internal.cast.OooOO0.OooO0Oo(applicationContext, applicationId, str, OooO0OO);
    }

    public long OooO0O0() {
        Preconditions.OooO0o0("Must be called from the main thread.");
        return 0L;
    }

    /**
     * True only if the remote object reports a connection; false without one or when the call
     * fails.
     */
    public boolean OooO0OO() {
        Preconditions.OooO0o0("Must be called from the main thread.");
        o0Oo0oo remoteSession = OooO0O0;
        if (remoteSession == null) {
            return false;
        }

        try {
            return remoteSession.OooOoOO();
        } catch (RemoteException e) {
            OooO00o_4.OooO0O0(e, "Unable to call %s on %s.", "isConnected", o0Oo0oo.class.getSimpleName());
            return false;
        }
    }

    public boolean OooO0Oo() {
        Preconditions.OooO0o0("Must be called from the main thread.");
        o0Oo0oo remoteSession = OooO0O0;
        if (remoteSession == null) {
            return false;
        }

        try {
            return remoteSession.OooOOO();
        } catch (RemoteException e) {
            OooO00o_4.OooO0O0(e, "Unable to call %s on %s.", "isConnecting", o0Oo0oo.class.getSimpleName());
            return false;
        }
    }

    /**
     * Sends code i to the remote OooO call; unlike the queries it makes no main-thread check, and
     * a failure is only logged.
     */
    protected final void OooO0o(int i) {
        o0Oo0oo remoteSession = OooO0O0;
        if (remoteSession != null) {
            try {
                remoteSession.OooO(i);
            } catch (RemoteException e) {
                OooO00o_4.OooO0O0(e, "Unable to call %s on %s.", "notifyFailedToResumeSession",
                        o0Oo0oo.class.getSimpleName());
            }
        }
    }

    public boolean OooO0o0() {
        Preconditions.OooO0o0("Must be called from the main thread.");
        o0Oo0oo remoteSession = OooO0O0;
        if (remoteSession == null) {
            return false;
        }

        try {
            return remoteSession.OooOoO0();
        } catch (RemoteException e) {
            OooO00o_4.OooO0O0(e, "Unable to call %s on %s.", "isResuming", o0Oo0oo.class.getSimpleName());
            return false;
        }
    }

    /**
     * Passes code i to OooOOo0, and on error logs it as a failed session start.
     */
    protected final void OooO0oO(int i) {
        o0Oo0oo remoteSession = OooO0O0;
        if (remoteSession != null) {
            try {
                remoteSession.OooOOo0(i);
            } catch (RemoteException e) {
                OooO00o_4.OooO0O0(e, "Unable to call %s on %s.", "notifyFailedToStartSession",
                        o0Oo0oo.class.getSimpleName());
            }
        }
    }

    protected final void OooO0oo(int i) {
        o0Oo0oo remoteSession = OooO0O0;
        if (remoteSession != null) {
            try {
                remoteSession.o00O0O(i);
            } catch (RemoteException e) {
                OooO00o_4.OooO0O0(e, "Unable to call %s on %s.", "notifySessionEnded", o0Oo0oo.class.getSimpleName());
            }
        }
    }

    /**
     * Empty hooks; subclasses may override them and must accept a null Bundle.
     */
    protected void OooO(@Nullable Bundle bundle) {
    }

    protected void OooOO0(@Nullable Bundle bundle) {
    }

    protected void OooOOO0(@Nullable Bundle bundle) {
    }

    protected abstract void OooO00o(boolean z);

    protected abstract void OooOO0O(@Nullable Bundle bundle);

    protected abstract void OooOO0o(@Nullable Bundle bundle);

    /**
     * 远端版本低于 211100000 时返回 0
     */
    public final int OooOOO() {
        Preconditions.OooO0o0("Must be called from the main thread.");
        o0Oo0oo remoteSession = OooO0O0;
        if (remoteSession == null) {
            return 0;
        }

        try {
            // Reads the value from OooO0o first and calls OooO0OO only if it is at least
            // 211100000: 211099999 gives 0 without the second call, while 211100000 returns what
            // OooO0OO reports.
            if (remoteSession.OooO0o() >= 211100000) {
                return OooO0O0.OooO0OO();
            }
            return 0;
        } catch (RemoteException e) {
            OooO00o_4.OooO0O0(e, "Unable to call %s on %s.", "getSessionStartType", o0Oo0oo.class.getSimpleName());
            return 0;
        }
    }

    /**
     * No main-thread check here; yields the remote object's wrapped object, or null without a
     * remote object or on failure.
     */
    @Nullable
    public final IObjectWrapper OooOOOO() {
        o0Oo0oo remoteSession = OooO0O0;
        if (remoteSession == null) {
            return null;
        }

        try {
            return remoteSession.OooO0Oo();
        } catch (RemoteException e) {
            OooO00o_4.OooO0O0(e, "Unable to call %s on %s.", "getWrappedObject", o0Oo0oo.class.getSimpleName());
            return null;
        }
    }
}
