package com.google.android.gms.cast.framework;

import android.content.Context;

import androidx.annotation.NonNull;

/** The session provider under its public name: creates the sessions of one route category. */
public abstract class SessionProvider extends OooOo00 {

    protected SessionProvider(@NonNull Context context, @NonNull String category) {
        super(context, category);
    }

    public abstract Session createSession(String sessionId);

    public abstract boolean isSessionRecoverable();

    @Override
    public final OooOOO0 OooO00o(String sessionId) {
        return createSession(sessionId);
    }

    @Override
    public final boolean OooO0Oo() {
        return isSessionRecoverable();
    }
}
