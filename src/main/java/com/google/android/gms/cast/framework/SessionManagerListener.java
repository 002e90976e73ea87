/*
 * Lets apps receive session events under readable names: each default method of OooOOOO forwards
 * to the matching onSession method with its arguments unchanged, so an implementer writes only the
 * nine public callbacks and the OooOOOO side needs no further code.
 */
package com.google.android.gms.cast.framework;

import androidx.annotation.NonNull;

/** Session events under their public names; the framework calls them through the OooOOOO names. */
public interface SessionManagerListener<T extends OooOOO0> extends OooOOOO<T> {

    void onSessionStarting(@NonNull T session);

    void onSessionStarted(@NonNull T session, @NonNull String sessionId);

    void onSessionStartFailed(@NonNull T session, int error);

    void onSessionEnding(@NonNull T session);

    void onSessionEnded(@NonNull T session, int error);

    void onSessionResuming(@NonNull T session, @NonNull String sessionId);

    void onSessionResumed(@NonNull T session, boolean wasSuspended);

    void onSessionResumeFailed(@NonNull T session, int error);

    void onSessionSuspended(@NonNull T session, int reason);

    @Override
    default void OooOOO(@NonNull T session) {
        onSessionStarting(session);
    }

    /**
     * OooO0o0 is the resuming event, not starting; its string is the session ID handed to
     * onSessionResuming.
     */
    @Override
    default void OooO0o0(@NonNull T session, @NonNull String sessionId) {
        onSessionResuming(session, sessionId);
    }

    @Override
    default void OooOO0(@NonNull T session, int error) {
        onSessionStartFailed(session, error);
    }

    @Override
    default void OooOOOO(@NonNull T session) {
        onSessionEnding(session);
    }

    /**
     * The int passed on here is a suspend reason, not an error code.
     */
    @Override
    default void OooO0Oo(@NonNull T session, int reason) {
        onSessionSuspended(session, reason);
    }

    @Override
    default void OooO0oo(@NonNull T session, @NonNull String sessionId) {
        onSessionStarted(session, sessionId);
    }

    @Override
    default void OooOO0O(@NonNull T session, boolean wasSuspended) {
        onSessionResumed(session, wasSuspended);
    }

    @Override
    default void OooOOO0(@NonNull T session, int error) {
        onSessionResumeFailed(session, error);
    }

    /**
     * OooO0o is the ended event; its int is the error the session ended with.
     */
    @Override
    default void OooO0o(@NonNull T session, int error) {
        onSessionEnded(session, error);
    }
}
