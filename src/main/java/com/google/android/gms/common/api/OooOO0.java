package com.google.android.gms.common.api;

import androidx.annotation.NonNull;

import java.util.concurrent.TimeUnit;

/** A result which may not be immediately available. */
public abstract class OooOO0<R extends OooOOO> {

    /** Listener that receives a {@link Status}. */
    public interface OooO00o {
        void OooO00o(@NonNull Status status);
    }

    public abstract void OooO0Oo();

    /** Returns the result, waiting at most the given time. */
    @NonNull
    public abstract R OooO0OO(long time, @NonNull TimeUnit units);

    public abstract void OooO0O0(@NonNull OooO00o listener);

    /**
     * The bound ? super R lets a callback written for a supertype of R be registered.
     */
    public abstract void OooO0o0(@NonNull OooOOOO<? super R> callback);
}
