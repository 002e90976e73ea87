package com.google.android.gms.common.api.internal;

import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

/**
 * The connection of one API key inside the manager: it builds the API's client, connects it when
 * a call comes, queues calls until the client is connected and then runs them. It lives on the
 * manager's thread.
 */
public final class o0000Ooo<O extends com.google.android.gms.common.api.OooO00o.OooO0o>
        implements com.google.android.gms.common.api.OooO0o.OooO00o, com.google.android.gms.common.api.OooO0o.OooO0O0_2,
        com.google.android.gms.common.internal.OooO0o.OooO0OO_2 {
    private final OooOO0O OooO00o;
    private final OooO0O0_2<O> OooO0O0;
    private final com.google.android.gms.common.api.OooO00o.OooOO0 OooO0OO;
    private final int OooO0Oo;
    private final LinkedList<o00O00o0> OooO0o0 = new LinkedList<>();
    private final o0OO00O OooO0o = new o0OO00O();
    private final Map<OooOOOO.OooO00o<?>, o000O00> OooO0oO = new HashMap<>();
    @Nullable
    private ConnectionResult OooO0oo;
    private boolean OooO;

    o0000Ooo(OooOO0O manager, com.google.android.gms.common.api.OooO0OO_2<O> api, Looper looper) {
        this.OooO00o = manager;
        this.OooO0O0 = api.OooO0oO();
        this.OooO0Oo = api.OooOoO();
        this.OooO0OO = api.OooOo0o(looper, this, this);
    }

    /** The client of the API. */
    @NonNull
    public final com.google.android.gms.common.api.OooO00o.OooOO0 OooOo00() {
        return OooO0OO;
    }

    /** The listener registrations made through this connection, by key. */
    @NonNull
    public final Map<OooOOOO.OooO00o<?>, o000O00> OooOo0o() {
        return OooO0oO;
    }

    final int OooOo0O() {
        return OooO0Oo;
    }

    final OooO0O0_2<O> OooOo() {
        return OooO0O0;
    }

    /** Runs the call now if connected; else queues it and connects. */
    @WorkerThread
    final void OooOoO0(o00O00o0 call) {
        if (OooO0OO.isConnected()) {
            if (OooOoOO(call)) {
                return;
            }
        }
        OooO0o0.add(call);
        OooOooO();
    }

    /** Connects the client unless it is connected or connecting. */
    @WorkerThread
    final void OooOooO() {
        if (OooO0OO.isConnected() || OooO) {
            return;
        }
        OooO = true;
        OooO0oo = null;
        try {
            OooO0OO.OooO0o(this);
        } catch (RuntimeException e) {
            OooO = false;
            OooOo0(new ConnectionResult(ConnectionResult.INTERNAL_ERROR, null, e.toString()));
        }
    }

    /** Runs a call on the connected client; false if the connection died under it. */
    @WorkerThread
    private boolean OooOoOO(o00O00o0 call) {
        call.OooO0Oo(OooO0o, OooO0OO.OooO0oo());
        try {
            call.OooO0OO(this);
            return true;
        } catch (DeadObjectException e) {
            OooOOoo(1);
            OooO0OO.disconnect();
            return false;
        }
    }

    /** How connecting goes: on success the client gets its service. */
    @Override
    public final void OooO00o(@NonNull ConnectionResult result) {
        OooO00o.Oooo000(() -> {
            if (result.OooOo00()) {
                OooO0OO.OooO0O0(null, OooO0OO.OooO00o());
            } else {
                OooOo0(result);
            }
        });
    }

    /** The client connected: the queued calls run, in order. */
    @Override
    public final void OooOo(@Nullable Bundle connectionHint) {
        OooO00o.Oooo000(() -> {
            OooO = false;
            OooO0oo = null;
            ArrayList<o00O00o0> queued = new ArrayList<>(OooO0o0);
            OooO0o0.clear();
            for (o00O00o0 call : queued) {
                if (!OooO0OO.isConnected() || !OooOoOO(call)) {
                    OooO0o0.add(call);
                }
            }
        });
    }

    /** The connection was suspended: the tracked calls fail, queued ones wait for the next connection. */
    @Override
    public final void OooOOoo(int cause) {
        OooO00o.Oooo000(() -> {
            OooO = false;
            OooO0o.OooO0o0(cause, null);
            if (!OooO0o0.isEmpty()) {
                OooOooO();
            }
        });
    }

    /** The client could not connect: the queued calls fail with the result, unless it is being resolved. */
    @Override
    public final void OooOo0(@NonNull ConnectionResult result) {
        OooO00o.Oooo000(() -> {
            OooO = false;
            OooO0oo = result;
            // A failure that a lifecycle helper resolves keeps the calls queued until it reports back.
            if (!OooO00o.OooOoOO(this, result)) {
                OooOoo(OooOO0O.OooOoo(OooO0O0, result));
            }
        });
    }

    /** Fails the queued calls with the status. */
    @WorkerThread
    final void OooOoo(Status status) {
        ArrayList<o00O00o0> queued = new ArrayList<>(OooO0o0);
        OooO0o0.clear();
        for (o00O00o0 call : queued) {
            call.OooO00o(status);
        }
    }

    /** Fails the tracked calls that need the signed-in user. */
    @WorkerThread
    final void OooOoo0() {
        OooO0o.OooO0o();
    }

    /** The last failure of connecting, or null. */
    @Nullable
    final ConnectionResult OooOoO() {
        return OooO0oo;
    }
}
