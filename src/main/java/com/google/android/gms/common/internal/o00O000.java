/*
 * Lets one bound service connection be shared by many client ServiceConnections kept in a map. It
 * records a state code (1 connected, 2 disconnected, 3 binding), the latest binder and the
 * component name. OooO0o0 starts the bind and, on success, posts a delayed message 1 keyed by the
 * spec to the supervisor's handler. The connect and disconnect callbacks remove that message,
 * update state under the supervisor's lock and pass the event on to every registered callback.
 * OooO0oO removes the message, unbinds and resets the state to 2.
 */
package com.google.android.gms.common.internal;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Message;
import android.os.StrictMode;

import androidx.annotation.Nullable;

import com.google.android.gms.common.util.PlatformVersion;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

final class o00O000 implements ServiceConnection, oOO00O {

    /**
     * Maps each client connection to the callback that receives events; the events go to the
     * values, not the keys.
     */
    private final Map OooOO0O;
    @Nullable private IBinder OooOOO_2;
    // 1 = connected, 2 = disconnected, 3 = binding in progress
    private int OooOO0o;
    /**
     * True while the last bind call succeeded; cleared when that bind fails or on OooO0oO.
     */
    private boolean OooOOO0;
    private ComponentName OooOOOo;
    private final o00oOoo OooOOOO;
    final o00O00O OooOOo0;

    public o00O000(o00O00O supervisor, o00oOoo spec) {
        OooOOo0 = supervisor;
        OooOOOO = spec;
        OooOO0O = new HashMap();
        // Starts as 2 (disconnected) until a bind is attempted.
        OooOO0o = 2;
    }

    public final boolean OooO() {
        return OooOO0O.isEmpty();
    }

    /**
     * Registering the same connection again replaces its callback, because HashMap.put overwrites
     * the entry.
     */
    public final void OooO0Oo(ServiceConnection connection, ServiceConnection callback, String str) {
        OooOO0O.put(connection, callback);
    }

    public final void OooO0o(ServiceConnection connection, String str) {
        OooOO0O.remove(connection);
    }

    public final void OooO0o0(String tag, @Nullable Executor executor) {
        // State 3 is set before binding, so it reads as binding in progress while the call runs.
        OooOO0o = 3;
        StrictMode.VmPolicy vmPolicy = StrictMode.getVmPolicy();
        // Relax StrictMode so the bind intent may be launched on Android 12+
        if (PlatformVersion.isAtLeastS()) {
            StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder(vmPolicy).permitUnsafeIntentLaunch().build());
        }
        try {
            // The bind goes through the supervisor's OooOO0 helper, with this object as the
            // connection, the spec's flags and the optional executor.
            OooOOO0 = o00O00O.OooOO0(OooOOo0).OooO0OO(o00O00O.OooO0oo(OooOOo0), tag, OooOOOO.OooO0OO(o00O00O.OooO0oo(OooOOo0)), this, OooOOOO.OooO00o(), executor);
            if (OooOOO0) {
                // The spec object is the message's obj, so removeMessages(1, spec) in the
                // callbacks or in OooO0oO cancels only this connection's message.
                Message msg = o00O00O.OooO(OooOOo0).obtainMessage(1, OooOOOO);
                o00O00O.OooO(OooOOo0).sendMessageDelayed(msg, o00O00O.OooO0oO(OooOOo0));
            } else {
                // If the bind fails, the state returns to 2, and the unbind is still attempted,
                // with IllegalArgumentException ignored.
                OooOO0o = 2;
                try {
                    o00O00O.OooOO0(OooOOo0).OooO0O0(o00O00O.OooO0oo(OooOOo0), this);
                } catch (IllegalArgumentException e) {
                    // Ignored
                }
            }
        } finally {
            // In finally, so the caller's StrictMode policy is restored even if the bind throws.
            StrictMode.setVmPolicy(vmPolicy);
        }
    }

    public final void OooO0oO(String str) {
        // Removing the pending message first keeps it from firing after the unbind. Unlike the
        // failure path in OooO0o0, this unbind does not catch IllegalArgumentException.
        o00O00O.OooO(OooOOo0).removeMessages(1, OooOOOO);
        o00O00O.OooOO0(OooOOo0).OooO0O0(o00O00O.OooO0oo(OooOOo0), this);
        OooOOO0 = false;
        OooOO0o = 2;
    }

    public final boolean OooO0oo(ServiceConnection connection) {
        return OooOO0O.containsKey(connection);
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder binder) {
        synchronized (o00O00O.OooOO0O(OooOOo0)) {
            o00O00O.OooO(OooOOo0).removeMessages(1, OooOOOO);
            OooOOO_2 = binder;
            OooOOOo = name;
            // Every callback is notified before the state becomes 1, so a callback still sees the
            // previous state.
            for (ServiceConnection connection : (Collection<ServiceConnection>) OooOO0O.values()) {
                connection.onServiceConnected(name, binder);
            }
            OooOO0o = 1;
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        synchronized (o00O00O.OooOO0O(OooOOo0)) {
            o00O00O.OooO(OooOOo0).removeMessages(1, OooOOOO);
            OooOOO_2 = null;
            // The component name is kept on disconnect, so OooO0O0 still returns the last known
            // name.
            OooOOOo = name;
            for (ServiceConnection connection : (Collection<ServiceConnection>) OooOO0O.values()) {
                connection.onServiceDisconnected(name);
            }
            OooOO0o = 2;
        }
    }

    public final int OooO00o() {
        return OooOO0o;
    }

    public final ComponentName OooO0O0() {
        return OooOOOo;
    }

    @Nullable
    public final IBinder OooO0OO() {
        return OooOOO_2;
    }

    public final boolean OooOO0() {
        return OooOOO0;
    }
}
