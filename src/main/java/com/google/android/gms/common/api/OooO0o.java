package com.google.android.gms.common.api;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/** A connection to Play services APIs, with its callbacks; {@link GoogleApiClient} is its public name. */
public abstract class OooO0o {

    /** Every client made in this process that was not dropped. */
    private static final Set<OooO0o> ALL = Collections.newSetFromMap(new WeakHashMap<>());

    protected OooO0o() {
        synchronized (ALL) {
            ALL.add(this);
        }
    }

    /** All clients of this process. */
    public static Set<OooO0o> OooO0O0() {
        synchronized (ALL) {
            return new java.util.HashSet<>(ALL);
        }
    }

    /**
     * Runs a call on the API's client. Only a connected client can run calls; this base is not
     * one, so it refuses.
     */
    public <T extends com.google.android.gms.common.api.internal.OooO0o> T OooO00o(T call) {
        throw new UnsupportedOperationException();
    }

    /** Runs the maintenance a sign-out needs: the client drops what it cached. */
    public void OooO0o0() {}

    /** Called when a client connects or its connection is suspended. */
    public interface OooO00o extends com.google.android.gms.common.api.internal.OooOO0 {}

    /** Called when a client fails to connect. */
    public interface OooO0O0_2 extends com.google.android.gms.common.api.internal.Oooo000 {}
}
