package com.google.android.gms.common.internal;

import android.util.Log;

/**
 * A callback a client delivers on its handler; it stays in the client's pending list until
 * delivered or dropped by a disconnect.
 */
public abstract class o000O0<TListener> {
    private TListener listener;
    private boolean delivered = false;
    final BaseGmsClient OooO0OO_3;

    public o000O0(BaseGmsClient client, TListener listener) {
        this.OooO0OO_3 = client;
        this.listener = listener;
        synchronized (BaseGmsClient.getPendingCallbacks(client)) {
            BaseGmsClient.getPendingCallbacks(client).add(this);
        }
    }

    /** Delivers to the listener. */
    protected abstract void OooO00o(TListener listener);

    /** Called when the callback cannot be delivered any more. */
    protected abstract void OooO0O0();

    /** Delivers once, unless a disconnect dropped the listener, then leaves the pending list. */
    public final void OooO0OO() {
        TListener current;
        synchronized (this) {
            current = listener;
            if (delivered) {
                Log.w("GmsClient", "Callback proxy " + this + " being reused. This is not safe.");
            }
        }
        if (current != null) {
            OooO00o(current);
        }
        synchronized (this) {
            delivered = true;
        }
        OooO0o0();
    }

    /** Drops the listener, so a later delivery does nothing. */
    public final void OooO0Oo() {
        synchronized (this) {
            listener = null;
        }
    }

    /** Drops the listener and leaves the client's pending list. */
    public final void OooO0o0() {
        OooO0Oo();
        synchronized (BaseGmsClient.getPendingCallbacks(OooO0OO_3)) {
            BaseGmsClient.getPendingCallbacks(OooO0OO_3).remove(this);
        }
    }
}
