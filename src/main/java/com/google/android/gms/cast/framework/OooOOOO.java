/*
 * Typed callbacks for session events, one per event, each receiving a non-null session of type T
 * and sometimes an id, code or flag; o0000 calls them after checking the session's class.
 */
package com.google.android.gms.cast.framework;

import androidx.annotation.NonNull;

public interface OooOOOO<T extends OooOOO0> {
    void OooOOO(@NonNull T session);

    void OooO0o0(@NonNull T session, @NonNull String sessionId);

    void OooOO0(@NonNull T session, int error);

    void OooOOOO(@NonNull T session);

    void OooO0Oo(@NonNull T session, int reason);

    void OooO0oo(@NonNull T session, @NonNull String sessionId);

    void OooOO0O(@NonNull T session, boolean wasSuspended);

    void OooOOO0(@NonNull T session, int error);

    void OooO0o(@NonNull T session, int error);
}
