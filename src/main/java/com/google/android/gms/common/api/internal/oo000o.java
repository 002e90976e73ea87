package com.google.android.gms.common.api.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.Feature;

/**
 * Class which encapsulates a method with generic parameters and an automated task result.
 *
 * @see o0OoOo0
 */
public abstract class oo000o<A extends com.google.android.gms.common.api.OooO00o.OooO0O0_2, ResultT> {
    @Nullable
    private final Feature[] OooO00o_4;
    private final boolean OooO0O0;
    private final int OooO0OO;

    /**
     * Builder defaults are true for the flag and 0 for the version; features stay null unless set.
     */
    public static class OooO00o<A extends com.google.android.gms.common.api.OooO00o.OooO0O0_2, ResultT> {
        private o0OoOo0<A, com.google.android.gms.tasks.OooO<ResultT>> OooO00o;
        private Feature[] OooO0OO;
        private boolean OooO0O0 = true;
        private int OooO0Oo = 0;

        /**
         * Build a call using the parameters in this builder. The executor must have been set.
         */
        @NonNull
        public oo000o<A, ResultT> OooO00o() {
            // Building fails unless an executor was set; features and version are optional.
            com.google.android.gms.common.internal.o000oOoO.OooO0O0(OooO00o != null, "execute parameter required");
            // The builder itself is passed along, so the executor is read through the static
            // accessor below.
            return new o00O0000(this, OooO0OO, OooO0O0,
                    OooO0Oo);
        }

        /**
         * The marker argument is ignored; the factory method always passes null.
         */
        OooO00o(o0O0ooO marker) {
        }

        /**
         * Gives package code the executor held in the builder's private field.
         */
        static o0OoOo0 OooO0o(OooO00o builder) {
            return builder.OooO00o;
        }

        /**
         * Sets the generic method to be executed via the call.
         *
         * @param executor method to invoke on the service with generic parameters.
         */
        @NonNull
        public OooO00o<A, ResultT> OooO0O0(
                @NonNull o0OoOo0<A, com.google.android.gms.tasks.OooO<ResultT>> executor) {
            this.OooO00o = executor;

            return this;
        }

        /**
         * Sets the flag passed on to the call. Defaults to true.
         */
        @NonNull
        public OooO00o<A, ResultT> OooO0OO(boolean autoResolve) {
            this.OooO0O0 = autoResolve;
            return this;
        }

        /**
         * Sets the features of the call.
         */
        @NonNull
        public OooO00o<A, ResultT> OooO0Oo(@NonNull Feature... features) {
            // Stores the array reference as given; a caller's array is not copied.
            this.OooO0OO = features;
            return this;
        }

        /**
         * Sets the version passed on to the call. Defaults to 0.
         */
        @NonNull
        public OooO00o<A, ResultT> OooO0o0(
                int featureVersion) {
            this.OooO0Oo = featureVersion;
            return this;
        }
    }

    /**
     * Creates a new builder for a call.
     */
    @NonNull
    public static <A extends com.google.android.gms.common.api.OooO00o.OooO0O0_2, ResultT> OooO00o<A, ResultT>
            OooO00o() {
        // Null marker; the constructor does not read it.
        return new OooO00o<>(null);
    }

    /**
     * Constructor for subclasses of this class to call.
     *
     * @param features the features of the call, may be null.
     * @param featureRequired the flag to keep; it is kept only when {@code features} is not null.
     */
    protected oo000o(@Nullable Feature[] features, boolean featureRequired,
            int featureVersion) {
        this.OooO00o_4 = features;
        // The flag is forced false when features is null, so OooO0OO() can be true only when
        // features are present.
        this.OooO0O0 = features != null && featureRequired;
        this.OooO0OO = featureVersion;
    }

    protected abstract void OooO0O0(@NonNull A client,
            @NonNull com.google.android.gms.tasks.OooO<ResultT> taskCompletionSource)
            throws android.os.DeadObjectException;

    /**
     * True only when features were given and the flag was set.
     */
    public boolean OooO0OO() {
        return OooO0O0;
    }

    /**
     * @return the version given at construction.
     */
    public final int OooO0Oo() {
        return OooO0OO;
    }

    /**
     * @return the features given at construction, or null.
     */
    @Nullable
    public final Feature[] OooO0o0() {
        return OooO00o_4;
    }
}
