package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.api.internal.OooO0O0_2;
import com.google.android.gms.common.api.internal.OooOO0O;
import com.google.android.gms.common.api.internal.OooOOOO;
import com.google.android.gms.common.api.internal.o00Oo0;
import com.google.android.gms.common.api.internal.oo000o;
import com.google.android.gms.tasks.Task;

import java.util.Collections;

/**
 * The entry point of one API for its callers ({@link GoogleApi} is its public name): its calls
 * run through the shared manager {@link OooOO0O}, on one connection per API key.
 */
public class OooO0OO_2<O extends com.google.android.gms.common.api.OooO00o.OooO0o> implements OooO<O>, HasApiKey<O> {
    private final Context OooO00o;
    @Nullable
    private final String OooO0O0;
    private final com.google.android.gms.common.api.OooO00o<O> OooO0OO;
    private final O OooO0Oo;
    private final OooO0O0_2<O> OooO0o0;
    private final Looper OooO0o;
    private final int OooO0oO;
    private final o00Oo0 OooO0oo;
    protected final OooOO0O OooO;

    public OooO0OO_2(@NonNull Context context, @NonNull com.google.android.gms.common.api.OooO00o<O> api, @NonNull O options,
                     @NonNull OooO00o settings) {
        com.google.android.gms.common.internal.o000oOoO.OooOO0(context, "Null context is not permitted.");
        com.google.android.gms.common.internal.o000oOoO.OooOO0(api, "Api must not be null.");
        com.google.android.gms.common.internal.o000oOoO.OooOO0(settings, "Settings must not be null; use Settings.DEFAULT_SETTINGS instead.");
        this.OooO00o = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.OooO0O0 = android.os.Build.VERSION.SDK_INT >= 30 ? context.getAttributionTag() : null;
        this.OooO0OO = api;
        this.OooO0Oo = options;
        this.OooO0o = settings.OooO0OO;
        this.OooO0o0 = OooO0O0_2.OooO00o(api, options, OooO0O0);
        this.OooO0oo = settings.OooO0O0;
        this.OooO = OooOO0O.OooOo0(this.OooO00o);
        this.OooO0oO = OooO.OooOo0O();
    }

    @NonNull
    @Override
    public final OooO0O0_2<O> OooO0oO() {
        return OooO0o0;
    }

    /** Runs a call that only reads. */
    @NonNull
    public <TResult, A extends com.google.android.gms.common.api.OooO00o.OooO0O0_2> Task<TResult> OooOOO(@NonNull oo000o<A, TResult> call) {
        return OooOoO0(0, call);
    }

    /** Runs a call that writes, where losing the call is acceptable. */
    @NonNull
    public <TResult, A extends com.google.android.gms.common.api.OooO00o.OooO0O0_2> Task<TResult> OooOOO0(@NonNull oo000o<A, TResult> call) {
        return OooOoO0(2, call);
    }

    /** Runs a call that writes. */
    @NonNull
    public <TResult, A extends com.google.android.gms.common.api.OooO00o.OooO0O0_2> Task<TResult> OooOOo(@NonNull oo000o<A, TResult> call) {
        return OooOoO0(1, call);
    }

    /** Registers a listener through the register and unregister calls of the registration. */
    @NonNull
    public <A extends com.google.android.gms.common.api.OooO00o.OooO0O0_2> Task<Void> OooOo00(
            @NonNull com.google.android.gms.common.api.internal.o000O00 registration) {
        com.google.android.gms.common.internal.o000oOoO.OooO(registration);
        return OooO.OooOoo0(this, registration);
    }

    /** Unregisters the listener registered under the key; the task tells whether one was. */
    @NonNull
    public Task<Boolean> OooOo0(@NonNull OooOOOO.OooO00o<?> listenerKey, int methodKey) {
        com.google.android.gms.common.internal.o000oOoO.OooOO0(listenerKey, "Listener key cannot be null.");
        return OooO.OooOooo(this, listenerKey, methodKey);
    }

    private <TResult, A extends com.google.android.gms.common.api.OooO00o.OooO0O0_2> Task<TResult> OooOoO0(int type, @NonNull oo000o<A, TResult> call) {
        com.google.android.gms.tasks.OooO<TResult> source = new com.google.android.gms.tasks.OooO<>();
        OooO.OooOooO(this, type, call, source, OooO0oo);
        return source.OooO00o();
    }

    /**
     * Builds the client of this API for the manager, with callbacks for its connection; through the
     * builder's variant with the public callback types, which builders override or leave to pass on.
     */
    @NonNull
    public final com.google.android.gms.common.api.OooO00o.OooOO0 OooOo0o(@NonNull Looper looper,
                                      @NonNull com.google.android.gms.common.api.OooO0o.OooO00o callbacks,
                                      @NonNull com.google.android.gms.common.api.OooO0o.OooO0O0_2 listener) {
        com.google.android.gms.common.internal.OooO settings = new com.google.android.gms.common.internal.OooO(
                null, Collections.<Scope>emptySet(), OooO00o.getPackageName(), getClass().getName());
        return OooO0OO.OooO00o().OooO00o(OooO00o, looper, settings, OooO0Oo, callbacks, listener);
    }

    /** The id the manager knows this API by. */
    public final int OooOoO() {
        return OooO0oO;
    }

    /** The looper results are delivered on. */
    @NonNull
    public final Looper OooOoo() {
        return OooO0o;
    }

    /** How this API turns failures into exceptions and where it delivers results. */
    public static class OooO00o {
        /** Failures become ApiExceptions; results come on the main looper. */
        @NonNull
        public static final OooO00o OooO00o = new OooO00o(ApiException::new, Looper.getMainLooper());

        @NonNull
        public final o00Oo0 OooO0O0;
        @NonNull
        public final Looper OooO0OO;

        protected OooO00o(@NonNull o00Oo0 mapper, @NonNull Looper looper) {
            this.OooO0O0 = mapper;
            this.OooO0OO = looper;
        }
    }
}
