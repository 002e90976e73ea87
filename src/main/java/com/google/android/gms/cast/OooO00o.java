/*
 * Entry point for the Cast API. It holds a static API object built from a name, a client builder
 * and a client key, a listener stub instance, and a factory that makes o0000OO0 clients from a
 * context and options. Options are made through a nested builder that needs a CastDevice and a
 * listener and may take a Bundle. Each options object gets a fresh random UUID string, so two
 * objects built from identical builders are never equal.
 */
package com.google.android.gms.cast;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.UUID;

public final class OooO00o {
    /**
     * Client builder handed to the API object in the static block.
     */
    static final com.google.android.gms.common.api.OooO00o.OooO00o_2 OooO0OO = new o00000OO();
    @NonNull
    public static final com.google.android.gms.common.api.OooO00o<OooO0OO_2> OooO00o_4;
    @NonNull
    public static final OooO0O0_2 OooO0O0;

    public interface OooO00o_2 extends com.google.android.gms.common.api.OooOOO {
        boolean OooO00o();

        @Nullable
        String OooO0O0();

        @Nullable
        ApplicationMetadata OooO0oO();

        @Nullable
        String OooOO0O();
    }

    /**
     * Listener base class whose methods do nothing, so a subclass overrides only the events it
     * cares about.
     */
    public static class OooO0o {
        public void OooO00o(int i) {}

        public void OooO0O0(int i) {}

        public void OooO0OO(@Nullable ApplicationMetadata applicationMetadata) {}

        public void OooO0Oo() {}

        public void OooO0o(int i) {}

        public void OooO0o0() {}

        public void OooO0oO() {}
    }

    @Deprecated
    public interface OooO0O0_2 {}

    public interface OooO {
        void OooO00o(@NonNull CastDevice device, @NonNull String applicationId, @NonNull String sessionId);
    }

    /**
     * Connection options. equals and hashCode use the device, the Bundle, the int field and the
     * UUID string, but not the listener.
     */
    public static final class OooO0OO_2 implements com.google.android.gms.common.api.OooO00o.OooO0o {
        final CastDevice OooOO0O;
        final OooO0o OooOO0o;
        /**
         * Copied from the builder's int, which starts at 0 and is not changed by any builder
         * method here, so it is 0.
         */
        final int OooOOO;
        final Bundle OooOOO0;
        final String OooOOOO;

        public static final class OooO00o_2 {
            final CastDevice OooO00o;
            final OooO0o OooO0O0;
            private int OooO0OO;
            /**
             * Stays null unless OooO0Oo is called; the options then hold null for the Bundle.
             */
            private Bundle OooO0Oo;

            public OooO00o_2(@NonNull CastDevice device, @NonNull OooO0o listener) {
                com.google.android.gms.common.internal.o000oOoO.OooOO0(device, "CastDevice parameter cannot be null");
                com.google.android.gms.common.internal.o000oOoO.OooOO0(listener, "CastListener parameter cannot be null");
                this.OooO00o = device;
                this.OooO0O0 = listener;
                this.OooO0OO = 0;
            }

            @NonNull
            public OooO00o.OooO0OO_2 OooO00o() {
                // Null fills the unused second constructor parameter.
                return new OooO00o.OooO0OO_2(this, (o00O0O0) null);
            }

            /**
             * These static accessors let the options constructor read the builder's private
             * fields.
             */
            static int OooO0O0(OooO00o.OooO0OO_2.OooO00o_2 builder) {
                return builder.OooO0OO;
            }

            static Bundle OooO0OO(OooO00o.OooO0OO_2.OooO00o_2 builder) {
                return builder.OooO0Oo;
            }

            @NonNull
            public final OooO00o.OooO0OO_2.OooO00o_2 OooO0Oo(@NonNull Bundle bundle) {
                this.OooO0Oo = bundle;
                return this;
            }
        }

        @Override
        public boolean equals(@Nullable Object object) {
            if (object == this) {
                return true;
            } else if (!(object instanceof OooO00o.OooO0OO_2)) {
                return false;
            } else {
                OooO00o.OooO0OO_2 other = (OooO00o.OooO0OO_2) object;
                // Reference fields are compared through the helper and the int through ==; the
                // Bundle alone uses the OooO00o helper.
                return com.google.android.gms.common.internal.Oooo000.OooO0O0(this.OooOO0O, other.OooOO0O)
                        && com.google.android.gms.common.internal.Oooo000.OooO00o(this.OooOOO0, other.OooOOO0)
                        && this.OooOOO == other.OooOOO
                        && com.google.android.gms.common.internal.Oooo000.OooO0O0(this.OooOOOO, other.OooOOOO);
            }
        }

        @Override
        public int hashCode() {
            // Hashes the same four fields that equals compares, so equal options hash alike.
            return com.google.android.gms.common.internal.Oooo000.OooO0OO(this.OooOO0O, this.OooOOO0, this.OooOOO, this.OooOOOO);
        }

        OooO0OO_2(OooO00o.OooO0OO_2.OooO00o_2 builder, o00O0O0 other) {
            this.OooOO0O = builder.OooO00o;
            this.OooOO0o = builder.OooO0O0;
            this.OooOOO = OooO00o.OooO0OO_2.OooO00o_2.OooO0O0(builder);
            this.OooOOO0 = OooO00o.OooO0OO_2.OooO00o_2.OooO0OO(builder);
            // A new random UUID for each instance makes every built options object distinct under
            // equals, even when built from the same builder.
            this.OooOOOO = UUID.randomUUID().toString();
        }
    }

    /**
     * Each call creates a new o0000OO0 client for the given context and options.
     */
    public static o00O0OO0 OooO00o(Context context, OooO0OO_2 options) {
        return new o0000OO0(context, options);
    }

    static {
        com.google.android.gms.common.api.OooO00o.OooOO0O clientKey = com.google.android.gms.cast.internal.OooOo00.OooO00o_4;
        OooO00o_4 = new com.google.android.gms.common.api.OooO00o<>("Cast.API", OooO0OO, clientKey);
        // OooO0O0 is filled with a CastListenerStub instance.
        OooO0O0 = new CastListenerStub();
    }
}
