package com.google.android.gms.common.api.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.Feature;

/**
 * Base for a call that registers a listener: it holds the listener's holder, the features the
 * service must have, whether missing features are resolved, and the method key.
 */
public abstract class Oooo0<A extends com.google.android.gms.common.api.OooO00o.OooO0O0_2, L> {
    private final OooOOOO<L> OooO00o;
    @Nullable
    private final Feature[] OooO0O0;
    private final boolean OooO0OO;
    private final int OooO0Oo;

    protected Oooo0(@NonNull OooOOOO<L> holder, @Nullable Feature[] features, boolean autoResolveMissingFeatures,
                    int methodKey) {
        this.OooO00o = holder;
        this.OooO0O0 = features;
        this.OooO0OO = autoResolveMissingFeatures;
        this.OooO0Oo = methodKey;
    }

    /** Registers the listener through {@code client} and completes {@code taskSource}. */
    protected abstract void OooO0Oo(@NonNull A client, @NonNull com.google.android.gms.tasks.OooO<Void> taskSource);

    /** Lets the listener go once its registration was removed. */
    public void OooO00o() {
        OooO00o.OooO00o();
    }

    /** The key the registration is stored under, or null if the holder was cleared. */
    @Nullable
    public OooOOOO.OooO00o<L> OooO0O0() {
        return OooO00o.OooO0O0();
    }

    @Nullable
    public Feature[] OooO0OO() {
        return OooO0O0;
    }

    /** True when features are given and missing ones are to be resolved. */
    public final boolean OooO0o() {
        return OooO0O0 != null && OooO0OO;
    }

    public final int OooO0o0() {
        return OooO0Oo;
    }
}
