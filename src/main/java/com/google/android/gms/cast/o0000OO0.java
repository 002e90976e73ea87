package com.google.android.gms.cast;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import androidx.annotation.Nullable;

import com.google.android.gms.cast.internal.zzab;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The Cast API client of one device (made by com.google.android.gms.cast.OooO00o.OooO00o(context, options)): its calls run on the
 * device controller (cast.internal.o000OO); the device's callbacks come in on the listener stub
 * o0000O and reach the options' Cast listener on the main looper.
 */
final class o0000OO0 extends com.google.android.gms.common.api.GoogleApi<com.google.android.gms.cast.OooO00o.OooO0OO_2> implements o00O0OO0 {
    private static final com.google.android.gms.cast.internal.OooO0O0_2 OooOOO0 = new com.google.android.gms.cast.internal.OooO0O0_2("CastClient");
    /** The device controller version these calls are written for. */
    static final int OooOOO = 12451000;

    /** The listener the device controller calls back on. */
    final o0000O OooOOOO = new o0000O(this);
    /** Message callbacks by namespace. */
    final Map<String, com.google.android.gms.cast.OooO00o.OooO> Oooo00O = new HashMap<>();
    private final Handler OooOOo0 = new Handler(Looper.getMainLooper());
    private final List<o00O0O0O> OooOOo = new ArrayList<>();
    private final Map<Long, com.google.android.gms.tasks.OooO<Void>> OooOOoo = new HashMap<>();
    private final AtomicLong OooOo00 = new AtomicLong();
    private final CastDevice OooOo0;
    @Nullable
    private final com.google.android.gms.cast.OooO00o.OooO0o OooOo0O;
    private int OooOo0o;
    @Nullable
    private ApplicationMetadata OooOo;
    @Nullable
    private String OooOoO0;
    @Nullable
    private zzab OooOoO;
    @Nullable
    private com.google.android.gms.tasks.OooO OooOoOO;
    @Nullable
    private com.google.android.gms.tasks.OooO OooOoo;

    o0000OO0(Context context, com.google.android.gms.cast.OooO00o.OooO0OO_2 options) {
        super(context, com.google.android.gms.cast.OooO00o.OooO00o_4, options, Settings.DEFAULT_SETTINGS);
        this.OooOo0 = options.OooOO0O;
        this.OooOo0O = options.OooOO0o;
    }

    /** Sends a text message on the namespace; the task ends when the device confirms it. */
    @Override
    public final Task<Void> OooO0Oo(String namespace, String message) {
        com.google.android.gms.cast.internal.OooO00o.OooO0o(namespace);
        return OooOOo(com.google.android.gms.common.api.internal.oo000o.<com.google.android.gms.cast.internal.o000OO, Void>OooO00o()
                .OooO0O0((client, source) -> {
                    long requestId = OooOo00.incrementAndGet();
                    synchronized (OooOOoo) {
                        OooOOoo.put(requestId, source);
                    }
                    client.OooOoo0().o0000o0O(namespace, message, requestId);
                }).OooO00o());
    }

    /** Joins the application's session: the device answers through the listener stub. */
    final void Oooo00o(String applicationId, String sessionId, @Nullable zzbu options,
            com.google.android.gms.cast.internal.o000OO client, com.google.android.gms.tasks.OooO source) throws RemoteException {
        if (OooOoOO != null) {
            OooOoOO.OooO0Oo(new ApiException(Status.RESULT_CANCELED));
        }
        OooOoOO = source;
        client.OooOoo0().o0000Oo0(applicationId, sessionId, options);
    }

    static void Oooo000(o0000OO0 client, long requestId, int statusCode) {
        com.google.android.gms.tasks.OooO<Void> source;
        synchronized (client.OooOOoo) {
            source = client.OooOOoo.remove(requestId);
        }
        if (source == null) {
            return;
        }
        if (statusCode == 0) {
            source.OooO0OO(null);
        } else {
            source.OooO0O0(new ApiException(new Status(statusCode)));
        }
    }

    static void OooooO0(o0000OO0 client, ApplicationMetadata metadata) {
        client.OooOo = metadata;
    }

    static void OooooOO(o0000OO0 client, String sessionId) {
        client.OooOoO0 = sessionId;
    }

    /** The application connected: the pending launch or join completes with the result. */
    static void OooOooo(o0000OO0 client, com.google.android.gms.cast.internal.o00000OO result) {
        com.google.android.gms.tasks.OooO source = client.OooOoOO;
        client.OooOoOO = null;
        if (source != null) {
            source.OooO0OO(result);
        }
    }

    /** The application could not be connected: the pending launch or join fails with the code. */
    static void OooOooO(o0000OO0 client, int statusCode) {
        com.google.android.gms.tasks.OooO source = client.OooOoOO;
        client.OooOoOO = null;
        if (source != null) {
            source.OooO0O0(new ApiException(new Status(statusCode)));
        }
    }

    /** A stop or leave request was answered: its pending task ends with the code. */
    static void Oooo00O(o0000OO0 client, int statusCode) {
        com.google.android.gms.tasks.OooO source = client.OooOoo;
        client.OooOoo = null;
        if (source == null) {
            return;
        }
        if (statusCode == 0) {
            source.OooO0OO(new Status(statusCode));
        } else {
            source.OooO0O0(new ApiException(new Status(statusCode)));
        }
    }

    static com.google.android.gms.cast.internal.Logger OoooOoo() {
        return OooOOO0;
    }

    static Handler OoooOOo(o0000OO0 client) {
        return client.OooOOo0;
    }

    @Nullable
    static com.google.android.gms.cast.OooO00o.OooO0o OoooOo0(o0000OO0 client) {
        return client.OooOo0O;
    }

    static CastDevice OoooOoO(o0000OO0 client) {
        return client.OooOo0;
    }

    static void Oooo0oo(o0000OO0 client, int state) {
        client.OooOo0o = state;
    }

    static List<o00O0O0O> Ooooo0o(o0000OO0 client) {
        return client.OooOOo;
    }

    /** A new device status: the listener hears of each value that changed. */
    static void OooOoo0(o0000OO0 client, zzab status) {
        zzab last = client.OooOoO;
        client.OooOoO = status;
        com.google.android.gms.cast.OooO00o.OooO0o listener = client.OooOo0O;
        if (listener == null) {
            return;
        }
        ApplicationMetadata metadata = status.getApplicationMetadata();
        if (metadata != null && !com.google.android.gms.cast.internal.OooO00o.OooOO0O(metadata, client.OooOo)) {
            client.OooOo = metadata;
            listener.OooO0OO(metadata);
        }
        if (last == null || last.getVolume() != status.getVolume() || last.getMuteState() != status.getMuteState()) {
            listener.OooO0oO();
        }
        if (last == null || last.getActiveInputState() != status.getActiveInputState()) {
            listener.OooO00o(status.getActiveInputState());
        }
        if (last == null || last.getStandbyState() != status.getStandbyState()) {
            listener.OooO0o(status.getStandbyState());
        }
    }
}
