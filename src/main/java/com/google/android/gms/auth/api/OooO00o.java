/*
 * Publishes the static API descriptors and entry points for the credentials and Google sign-in
 * APIs. Each descriptor pairs a name, a private client builder (OooO0o for credentials, OooO for
 * sign-in) and its own OooOO0O key object. The nested OooO00o_2 holds the credentials options; it
 * is built from an OooO00o_3 builder and exported as a Bundle. Its default instance OooOO0O is
 * created once in a static block. The two deprecated fields are taken from OooO0O0_2's static
 * fields.
 */
package com.google.android.gms.auth.api;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.internal.Oooo000;

public final class OooO00o {
    @NonNull
    public static final com.google.android.gms.common.api.OooO00o.OooOO0O OooO0oO = new com.google.android.gms.common.api.OooO00o.OooOO0O<>();
    private static final com.google.android.gms.common.api.OooO00o.OooO00o_2 OooO = new OooO0o();
    @NonNull
    public static final com.google.android.gms.common.api.OooO00o<OooO00o_2> OooO0O0 = new com.google.android.gms.common.api.OooO00o<>("Auth.CREDENTIALS_API", OooO, OooO0oO);
    @NonNull
    public static final com.google.android.gms.auth.api.credentials.OooO00o OooO0o0 = new com.google.android.gms.internal.auth_api.OooO();
    @NonNull
    public static final com.google.android.gms.common.api.OooO00o.OooOO0O OooO0oo = new com.google.android.gms.common.api.OooO00o.OooOO0O<>();
    private static final com.google.android.gms.common.api.OooO00o.OooO00o_2 OooOO0 = new OooO();
    @NonNull
    public static final com.google.android.gms.common.api.OooO00o<GoogleSignInOptions> OooO0OO = new com.google.android.gms.common.api.OooO00o<>("Auth.GOOGLE_SIGN_IN_API", OooOO0, OooO0oo);
    @NonNull
    public static final com.google.android.gms.auth.api.signin.OooO0O0_2 OooO0o = new com.google.android.gms.auth.api.signin.internal.OooOO0();
    @Deprecated
    @NonNull
    public static final com.google.android.gms.auth.api.proxy.OooO00o OooO0Oo = com.google.android.gms.auth.api.OooO0O0_2.OooO0O0;
    @Deprecated
    @NonNull
    public static final com.google.android.gms.common.api.OooO00o<com.google.android.gms.auth.api.OooO0OO_2> OooO00o_4 = com.google.android.gms.auth.api.OooO0O0_2.OooO00o;

    @Deprecated
    public static class OooO00o_2 implements com.google.android.gms.common.api.OooO00o.OooO0o {
        @NonNull
        public static final OooO00o.OooO00o_2 OooOO0O;
        /**
         * Whether to force the save dialog; it is exported under the force_save_dialog key.
         */
        private final boolean OooOOO0;
        @Nullable
        private final String OooOOO;
        private final String OooOO0o = null;

        @Deprecated
        public static class OooO00o_3 {
            @NonNull
            protected Boolean OooO00o_4 = false;
            @Nullable
            protected String OooO0O0;

            public OooO00o_3() {
            }

            /**
             * Seeds a builder from existing options by reading the flag and the session id through
             * the static accessors.
             */
            public OooO00o_3(@NonNull OooO00o.OooO00o_2 credentialsOptions) {
                OooO00o.OooO00o_2.OooO0O0(credentialsOptions);
                this.OooO00o_4 = OooO00o.OooO00o_2.OooO0Oo(credentialsOptions);
                this.OooO0O0 = OooO00o.OooO00o_2.OooO0OO(credentialsOptions);
            }

            @NonNull
            public final OooO00o_3 OooO00o(@NonNull String logSessionId) {
                this.OooO0O0 = logSessionId;
                return this;
            }
        }

        static {
            // The shared default instance: force-save is false and there is no log session id.
            OooO00o_3 builder = new OooO00o_3();
            OooOO0O = new OooO00o.OooO00o_2(builder);
        }

        /**
         * Copies the builder's values at construction, so later changes to the builder leave this
         * object as it was.
         */
        public OooO00o_2(@NonNull OooO00o_3 builder) {
            this.OooOOO0 = builder.OooO00o_4.booleanValue();
            this.OooOOO = builder.OooO0O0;
        }

        static String OooO0O0(OooO00o.OooO00o_2 credentialsOptions) {
            String str = credentialsOptions.OooOO0o;
            return null;
        }

        static boolean OooO0Oo(OooO00o.OooO00o_2 credentialsOptions) {
            return credentialsOptions.OooOOO0;
        }

        static String OooO0OO(OooO00o.OooO00o_2 credentialsOptions) {
            return credentialsOptions.OooOOO;
        }

        @NonNull
        public final Bundle OooO00o() {
            Bundle bundle = new Bundle();
            bundle.putString("consumer_package", null);
            bundle.putBoolean("force_save_dialog", this.OooOOO0);
            bundle.putString("log_session_id", this.OooOOO);
            return bundle;
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof OooO00o.OooO00o_2)) {
                return false;
            }
            OooO00o.OooO00o_2 credentialsOptions = (OooO00o.OooO00o_2) obj;
            String str = credentialsOptions.OooOO0o;
            return Oooo000.OooO0O0(null, null) && this.OooOOO0 == credentialsOptions.OooOOO0 && Oooo000.OooO0O0(this.OooOOO, credentialsOptions.OooOOO);
        }

        @Override
        public int hashCode() {
            return Oooo000.OooO0OO(null, Boolean.valueOf(this.OooOOO0), this.OooOOO);
        }
    }
}
