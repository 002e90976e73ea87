package com.google.android.gms.cast.framework;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.cast.OooOO0;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

/**
 * Manages the sessions: starts one on a selected route through the session provider of its
 * category, ends it, and tells the listeners about each step.
 */
public class OooOOO {

    final Context context;
    private final OooOo00 provider;
    private final List<o0000> listeners = new ArrayList<>();
    @Nullable
    private OooOOO0 current;

    OooOOO(Context context, OooOo00 provider) {
        this.context = context;
        this.provider = provider;
    }

    /** Adds a listener for the sessions of the given class. */
    public <T extends OooOOO0> void OooO00o(@NonNull OooOOOO<T> listener, @NonNull Class<T> sessionClass) {
        Preconditions.OooO0o0("Must be called from the main thread.");
        Preconditions.checkNotNull(listener, "SessionManagerListener can't be null");
        Preconditions.checkNotNull(sessionClass, "sessionClass can't be null");
        listeners.add(new o0000(listener, sessionClass));
    }

    /** Removes a listener added for the given class. */
    public <T extends OooOOO0> void OooO0O0(@Nullable OooOOOO<T> listener, @NonNull Class<T> sessionClass) {
        Preconditions.OooO0o0("Must be called from the main thread.");
        if (listener == null) {
            return;
        }
        for (Iterator<o0000> it = listeners.iterator(); it.hasNext(); ) {
            if (ObjectWrapper.unwrap(it.next().OooO0O0()) == listener) {
                it.remove();
            }
        }
    }

    /** Ends the current session; stopCasting also stops the receiver application. */
    public void OooO0OO(boolean stopCasting) {
        Preconditions.OooO0o0("Must be called from the main thread.");
        OooOOO0 session = current;
        o0Oo0oo remote = session == null ? null : OooOO0.forSession(session);
        if (remote != null) {
            remote.end(stopCasting);
        }
    }

    /** The current session, or null. */
    @Nullable
    public OooOOO0 OooO0Oo() {
        Preconditions.OooO0o0("Must be called from the main thread.");
        return current;
    }

    /** The current session when it is a cast session, or null. */
    @Nullable
    public OooO0o OooO0OO() {
        OooOOO0 session = OooO0Oo();
        return session instanceof OooO0o ? (OooO0o) session : null;
    }

    /** Starts a session on the route whose extras are given (the route carries its CastDevice). */
    void startSession(Bundle routeExtras) {
        if (current != null) {
            OooO0OO(false);
        }
        OooOOO0 session = provider.OooO00o(UUID.randomUUID().toString());
        o0Oo0oo remote = session == null ? null : OooOO0.forSession(session);
        if (remote == null) {
            return;
        }
        current = session;
        remote.start(this, routeExtras);
    }

    void dispatchStarting(OooOOO0 session) {
        for (o0000 l : new ArrayList<>(listeners)) {
            l.o00000(ObjectWrapper.wrap(session));
        }
    }

    void dispatchStarted(OooOOO0 session, String sessionId) {
        for (o0000 l : new ArrayList<>(listeners)) {
            l.OoooO0O(ObjectWrapper.wrap(session), sessionId);
        }
    }

    void dispatchStartFailed(OooOOO0 session, int error) {
        if (current == session) {
            current = null;
        }
        for (o0000 l : new ArrayList<>(listeners)) {
            l.o00000OO(ObjectWrapper.wrap(session), error);
        }
    }

    void dispatchEnding(OooOOO0 session) {
        for (o0000 l : new ArrayList<>(listeners)) {
            l.o00000Oo(ObjectWrapper.wrap(session));
        }
    }

    void dispatchEnded(OooOOO0 session, int error) {
        if (current == session) {
            current = null;
        }
        for (o0000 l : new ArrayList<>(listeners)) {
            l.OooOoo(ObjectWrapper.wrap(session), error);
        }
    }

    void dispatchResumeFailed(OooOOO0 session, int error) {
        if (current == session) {
            current = null;
        }
        for (o0000 l : new ArrayList<>(listeners)) {
            l.OoooOOO(ObjectWrapper.wrap(session), error);
        }
    }
}
