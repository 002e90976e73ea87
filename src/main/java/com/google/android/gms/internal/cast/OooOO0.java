package com.google.android.gms.internal.cast;

import android.content.Context;

import com.google.android.gms.cast.framework.OooOOO0;
import com.google.android.gms.cast.framework.o00000O0;
import com.google.android.gms.cast.framework.o0Oo0oo;
import com.google.android.gms.dynamic.ObjectWrapper;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Makes the framework's remote objects. With no cast module to load, the sessions are kept here,
 * in the app's process, one per local Session.
 */
public final class OooOO0 {

    private static final Map<OooOOO0, WeakReference<o0Oo0oo>> SESSIONS = new WeakHashMap<>();

    private OooOO0() {
    }

    /** The remote side of a new session; proxy calls back into the local Session. */
    public static o0Oo0oo OooO0Oo(Context context, String category, String sessionId, o00000O0 proxy) {
        o0Oo0oo remote = new o0Oo0oo(category, sessionId, proxy);
        synchronized (SESSIONS) {
            SESSIONS.put((OooOOO0) ObjectWrapper.unwrap(proxy.OooO00o()), new WeakReference<>(remote));
        }
        return remote;
    }

    /** The image fetcher behind a FetchBitmapTask: scales to width x height, at most maxBytes, timeoutMs per read. */
    public static com.google.android.gms.cast.framework.media.internal.IFetchBitmapTask OooO0o0(Context context,
            com.google.android.gms.cast.framework.media.internal.FetchBitmapTask task,
            com.google.android.gms.cast.framework.media.internal.IProgressPublisher progress, int width, int height,
            boolean ignored, long maxBytes, int retries, int retryDelayMs, int timeoutMs) {
        return new com.google.android.gms.cast.standin.StandInBitmapFetcher(width, height, maxBytes, timeoutMs, progress);
    }

    /** The remote side made for this session, or null. */
    public static o0Oo0oo forSession(OooOOO0 session) {
        synchronized (SESSIONS) {
            WeakReference<o0Oo0oo> ref = SESSIONS.get(session);
            return ref == null ? null : ref.get();
        }
    }
}
