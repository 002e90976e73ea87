/*
 * Gives the session base its public constructor and the isConnected and isConnecting checks, each
 * answered by the inherited method it delegates to.
 */
package com.google.android.gms.cast.framework;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** The session base under its public name. */
public abstract class Session extends OooOOO0 {

    protected Session(@NonNull Context applicationContext, @NonNull String category, @Nullable String sessionId) {
        super(applicationContext, category, sessionId);
    }

    public boolean isConnected() {
        return OooO0OO();
    }

    public boolean isConnecting() {
        return OooO0Oo();
    }
}
