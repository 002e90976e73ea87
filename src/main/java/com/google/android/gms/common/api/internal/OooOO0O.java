package com.google.android.gms.common.api.internal;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The manager of the API calls of this process: one connection ({@link o0000Ooo}) per API key,
 * all run on one background thread.
 */
public class OooOO0O {
    /** Fails the calls that need the signed-in user when the user signs out. */
    @NonNull
    public static final Status OooOO0O_2 = new Status(4, "Sign-out occurred while this API call was in progress.");

    private static final Object OooO00o = new Object();
    @Nullable
    private static OooOO0O OooO0O0;

    private final Context OooO0OO;
    private final Handler OooO0Oo;
    private final AtomicInteger OooO0o0 = new AtomicInteger(0);
    private final Map<OooO0O0_2<?>, o0000Ooo<?>> OooO0o = new ConcurrentHashMap<>();
    @Nullable
    private volatile oo0o0Oo OooO0oO;

    private OooOO0O(Context context, Looper looper) {
        this.OooO0OO = context;
        this.OooO0Oo = new com.google.android.gms.internal.base.OooOO0(looper);
    }

    /** The manager of the process, started on first use. */
    @NonNull
    public static OooOO0O OooOo0(@NonNull Context context) {
        synchronized (OooO00o) {
            if (OooO0O0 == null) {
                HandlerThread thread = new HandlerThread("GoogleApiHandler", android.os.Process.THREAD_PRIORITY_BACKGROUND);
                thread.start();
                OooO0O0 = new OooOO0O(context.getApplicationContext() != null ? context.getApplicationContext() : context,
                        thread.getLooper());
            }
            return OooO0O0;
        }
    }

    /** The user signed out: the calls that need the user fail with {@link #OooOO0O_2}. */
    public static void OooO00o() {
        synchronized (OooO00o) {
            OooOO0O manager = OooO0O0;
            if (manager != null) {
                manager.OooO0Oo.postAtFrontOfQueue(() -> {
                    for (o0000Ooo<?> connection : manager.OooO0o.values()) {
                        connection.OooOoo0();
                    }
                });
            }
        }
    }

    /** The next id for an API. */
    public final int OooOo0O() {
        return OooO0o0.getAndIncrement();
    }

    /** Runs on the manager's thread. */
    final void Oooo000(Runnable runnable) {
        if (Looper.myLooper() == OooO0Oo.getLooper()) {
            runnable.run();
        } else {
            OooO0Oo.post(runnable);
        }
    }

    @WorkerThread
    private <O extends com.google.android.gms.common.api.OooO00o.OooO0o> o0000Ooo<O> OooOoO(
            com.google.android.gms.common.api.OooO0OO_2<O> api) {
        @SuppressWarnings("unchecked")
        o0000Ooo<O> connection = (o0000Ooo<O>) OooO0o.get(api.OooO0oO());
        if (connection == null) {
            connection = new o0000Ooo<>(this, api, OooO0Oo.getLooper());
            OooO0o.put(api.OooO0oO(), connection);
        }
        return connection;
    }

    /** Runs a call of the API: the task source gets its outcome. */
    public final <A extends com.google.android.gms.common.api.OooO00o.OooO0O0_2, ResultT> void OooOooO(
            @NonNull com.google.android.gms.common.api.OooO0OO_2<?> api, int type, @NonNull oo000o<A, ResultT> call,
            @NonNull com.google.android.gms.tasks.OooO<ResultT> source, @NonNull o00Oo0 mapper) {
        o00O00o0 task = new o0000O.OooO00o<>(type, call, source, mapper);
        OooO0Oo.post(() -> OooOoO(api).OooOoO0(task));
    }

    /** Registers a listener through the API's connection. */
    @NonNull
    public final Task<Void> OooOoo0(@NonNull com.google.android.gms.common.api.OooO0OO_2<?> api,
                                    @NonNull o000O00 registration) {
        com.google.android.gms.tasks.OooO<Void> source = new com.google.android.gms.tasks.OooO<>();
        o00O00o0 task = new o00O00O(registration, source);
        OooO0Oo.post(() -> OooOoO(api).OooOoO0(task));
        return source.OooO00o();
    }

    /** Removes the registration under the key; the task tells whether there was one. */
    @NonNull
    public final Task<Boolean> OooOooo(@NonNull com.google.android.gms.common.api.OooO0OO_2<?> api,
                                       @NonNull OooOOOO.OooO00o<?> listenerKey, int methodKey) {
        com.google.android.gms.tasks.OooO<Boolean> source = new com.google.android.gms.tasks.OooO<>();
        o00O00o0 task = new o00O00OO(listenerKey, source);
        OooO0Oo.post(() -> OooOoO(api).OooOoO0(task));
        return source.OooO00o();
    }

    /** The status a call fails with when its API could not connect. */
    @NonNull
    static Status OooOoo(@NonNull OooO0O0_2<?> apiKey, @NonNull ConnectionResult result) {
        String message = "API: " + apiKey.OooO0O0() + " is not available on this device. Connection failed with: " + result;
        return new Status(17, message, result.OooOOOO());
    }

    /**
     * A connection failed: when a lifecycle helper holds its key and the failure can be resolved,
     * the helper shows the resolution and true is returned.
     */
    @WorkerThread
    final boolean OooOoOO(@NonNull o0000Ooo<?> connection, @NonNull ConnectionResult result) {
        oo0o0Oo helper = OooO0oO;
        if (helper == null || !helper.OooOo00().contains(connection.OooOo()) || !result.OooOOoo()) {
            return false;
        }
        helper.OooOOoo(result, connection.OooOo0O());
        return true;
    }

    /** The lifecycle helper of the activity in front takes over resolving failures. */
    public final void OooO0Oo(@NonNull oo0o0Oo helper) {
        OooO0oO = helper;
    }

    /** The helper's activity stopped: it no longer resolves failures. */
    public final void OooO0o0(@NonNull oo0o0Oo helper) {
        if (OooO0oO == helper) {
            OooO0oO = null;
        }
    }

    /** A failure was resolved: the connections with waiting calls connect again. */
    public final void OooO0O0() {
        OooO0Oo.post(() -> {
            for (o0000Ooo<?> connection : OooO0o.values()) {
                if (connection.OooOoO() != null) {
                    connection.OooOooO();
                }
            }
        });
    }

    /** Resolving the failure of the API with the id did not work: its waiting calls fail. */
    public final void Oooo0O0(@NonNull ConnectionResult result, int apiId) {
        OooO0Oo.post(() -> {
            for (o0000Ooo<?> connection : OooO0o.values()) {
                if (connection.OooOo0O() == apiId) {
                    connection.OooOoo(OooOoo(connection.OooOo(), result));
                }
            }
        });
    }
}
