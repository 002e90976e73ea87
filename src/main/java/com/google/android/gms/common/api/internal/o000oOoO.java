package com.google.android.gms.common.api.internal;

import androidx.annotation.NonNull;

import com.google.android.gms.common.Feature;

/**
 * Builds the registration {@link o000O00} of a listener from its register and unregister bodies
 * and its holder.
 */
public final class o000oOoO {

    private o000oOoO() {
    }

    @NonNull
    public static <A extends com.google.android.gms.common.api.OooO00o.OooO0O0_2, L> OooO00o<A, L> OooO00o() {
        return new OooO00o<>();
    }

    /** Collects the bodies, the holder, the features and the method key of a registration. */
    public static class OooO00o<A extends com.google.android.gms.common.api.OooO00o.OooO0O0_2, L> {
        private o0OoOo0<A, com.google.android.gms.tasks.OooO<Void>> OooO00o;
        private o0OoOo0<A, com.google.android.gms.tasks.OooO<Boolean>> OooO0O0;
        private Runnable OooO0OO = o000O00O.OooOO0O;
        private OooOOOO<L> OooO0Oo;
        private Feature[] OooO0o0;
        private boolean OooO0o = true;
        private int OooO0oO;

        OooO00o() {
        }

        /** The body that registers the listener. */
        @NonNull
        public OooO00o<A, L> OooO0O0(@NonNull o0OoOo0<A, com.google.android.gms.tasks.OooO<Void>> register) {
            this.OooO00o = register;
            return this;
        }

        /** The body that unregisters the listener. */
        @NonNull
        public OooO00o<A, L> OooO0OO(@NonNull o0OoOo0<A, com.google.android.gms.tasks.OooO<Boolean>> unregister) {
            this.OooO0O0 = unregister;
            return this;
        }

        /** The holder of the listener. */
        @NonNull
        public OooO00o<A, L> OooO0Oo(@NonNull OooOOOO<L> holder) {
            this.OooO0Oo = holder;
            return this;
        }

        @NonNull
        public OooO00o<A, L> OooO0o0(@NonNull Feature... features) {
            this.OooO0o0 = features;
            return this;
        }

        @NonNull
        public OooO00o<A, L> OooO0o(int methodKey) {
            this.OooO0oO = methodKey;
            return this;
        }

        /** Builds the registration; both bodies and the holder are required. */
        @NonNull
        public o000O00 OooO00o() {
            com.google.android.gms.common.internal.o000oOoO.OooO0O0(OooO00o != null, "Must set register function");
            com.google.android.gms.common.internal.o000oOoO.OooO0O0(OooO0O0 != null, "Must set unregister function");
            com.google.android.gms.common.internal.o000oOoO.OooO0O0(OooO0Oo != null, "Must set holder");
            OooOOOO.OooO00o<L> key = com.google.android.gms.common.internal.o000oOoO.OooOO0(OooO0Oo.OooO0O0(),
                    "Key must not be null");
            return new o000O00(new o000O0(this, OooO0Oo, OooO0o0, OooO0o, OooO0oO),
                    new o000O0Oo(this, key), OooO0OO);
        }

        /** The register body, for {@link o000O0}. */
        static o0OoOo0 OooO0oO(OooO00o builder) {
            return builder.OooO00o;
        }

        /** The unregister body, for {@link o000O0Oo}. */
        static o0OoOo0 OooO0oo(OooO00o builder) {
            return builder.OooO0O0;
        }
    }
}
