package com.google.android.gms.common.api.internal;

import androidx.annotation.NonNull;

/**
 * Base for a call that registers a listener. It holds the key of the listener given at
 * construction.
 *
 * @param <L> The type of listener to be registered by this method.
 */
public abstract class o0ooOOo<A extends com.google.android.gms.common.api.OooO00o.OooO0O0_2,
        L> {
    private final OooOOOO.OooO00o<L> OooO00o_4;

    /**
     * The holder is stored as given; this constructor does no null check.
     */
    protected o0ooOOo(@NonNull OooOOOO.OooO00o<L> listenerHolder) {
        this.OooO00o_4 = listenerHolder;
    }

    /**
     * Registers the listener through {@code client} and completes {@code taskCompletionSource}.
     *
     * @param client The client to use to request the registration.
     * @param taskCompletionSource The task to complete.
     */
    protected abstract void OooO0O0(@NonNull A client,
            @NonNull com.google.android.gms.tasks.OooO<Boolean> taskCompletionSource);

    /**
     * Returns the same holder given at construction; it never changes for this call.
     */
    @NonNull
    public OooOOOO.OooO00o<L> OooO00o() {
        return OooO00o_4;
    }
}
