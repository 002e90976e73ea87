package com.google.android.gms.common.api;

import android.accounts.Account;
import android.content.Context;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.Feature;

import java.util.Set;

/** Describes an API by its name, the builder of its clients and the key of those clients. */
public class OooO00o<O extends OooO00o.OooO0o> {

    private final OooO00o_2<?, O> OooO00o;
    private final OooOO0O<?> OooO0O0;
    private final String OooO0OO;

    /**
     * The shared type C ties builder and key to one client type, so a key cannot be paired with
     * another client's builder.
     */
    public <C extends OooOO0> OooO00o(
            @NonNull String name,
            @NonNull OooO00o_2<C, O> clientBuilder,
            @NonNull OooOO0O<C> clientKey) {
        // Only the builder and key go through this check; name does not.
        com.google.android.gms.common.internal.o000oOoO.OooOO0(clientBuilder,
                "Cannot construct an Api with a null ClientBuilder");
        com.google.android.gms.common.internal.o000oOoO.OooOO0(clientKey,
                "Cannot construct an Api with a null ClientKey");
        OooO0OO = name;
        OooO00o = clientBuilder;
        OooO0O0 = clientKey;
    }

    @NonNull
    public final OooO00o_2<?, O> OooO00o() {
        return OooO00o;
    }

    /**
     * Exposed as the base key type, though the field is declared as OooOO0O.
     */
    @NonNull
    public final OooO0OO_2<?> OooO0O0() {
        return OooO0O0;
    }

    @NonNull
    public final String OooO0OO() {
        return OooO0OO;
    }

    /** Base type of all clients. */
    public interface OooO0O0_2 {}

    /** Options of an API. */
    public interface OooO0o {
        /**
         * The private constructor of OooO0OO_2 limits new instances to code inside OooO00o, so
         * this shared instance stands for empty options.
         */
        @NonNull OooO0OO_2 OooO00o_4 = new OooO0OO_2();

        /** Options that carry a signed-in account. */
        interface OooO0O0_2 extends OooO0o {

            @Nullable
            GoogleSignInAccount OooO0o0();
        }

        /** Options that carry an account. */
        interface OooO00o_2 extends OooO0o {

            @NonNull
            Account OooO();
        }

        /** Options that contain no elements. */
        final class OooO0OO_2 implements OooO0o {
            private OooO0OO_2() {}
        }
    }

    /** A client of an API. */
    public interface OooOO0 extends OooO0O0_2 {
        @NonNull
        Set<Scope> OooO00o();

        /**
         * Both the accessor and the scopes may be null.
         */
        void OooO0O0(
                @Nullable com.google.android.gms.common.internal.OooOOO requestAccessor,
                @Nullable Set<Scope> scopes);

        void OooO0OO(@NonNull String overrideAction);

        boolean OooO0Oo();

        void OooO0o(
                @NonNull com.google.android.gms.common.internal.OooO0o.OooO0OO_2 connectionProgressReportCallbacks);

        @NonNull
        String OooO0o0();

        void OooO0oO(@NonNull com.google.android.gms.common.internal.OooO0o.OooO callback);

        boolean OooO0oo();

        int OooOO0();

        @NonNull
        Feature[] OooOO0O();

        @Nullable
        String OooOO0o();

        boolean OooOOO0();

        void disconnect();

        boolean isConnected();
    }

    /** Base class of the keys of clients. */
    public static class OooO0OO_2<C extends OooO0O0_2> {}

    /** Key of a client of an API. */
    public static class OooOO0O<C extends OooOO0> extends OooO0OO_2<C> {}

    /** Base class of the builders of clients. */
    public abstract static class OooO<T extends OooO0O0_2, O> {}

    /** Builder of the clients of an API. */
    public abstract static class OooO00o_2<T extends OooOO0, O>
            extends OooO<T, O> {

        /** Builds a client by delegating to the variant that takes the internal callback types. */
        @Deprecated
        @NonNull
        public T OooO00o(
                @NonNull Context context,
                @NonNull Looper looper,
                @NonNull com.google.android.gms.common.internal.OooO settings,
                @NonNull O options,
                @NonNull com.google.android.gms.common.api.OooO0o.OooO00o callbacks,
                @NonNull com.google.android.gms.common.api.OooO0o.OooO0O0_2 listener) {
            // The callbacks here are passed where internal.OooOO0 and internal.Oooo000 are
            // expected, so those parameter types must stay subtypes of them.
            return OooO0O0(context, looper, settings, options, callbacks, listener);
        }

        /** Builds a client; subclasses must implement this. */
        @NonNull
        public T OooO0O0(
                @NonNull Context context,
                @NonNull Looper looper,
                @NonNull com.google.android.gms.common.internal.OooO clientSettings,
                @NonNull O apiOptions,
                @NonNull com.google.android.gms.common.api.internal.OooOO0 callbacks,
                @NonNull com.google.android.gms.common.api.internal.Oooo000 connectionFailedListener) {
            // A builder that does not override this throws from both methods, because OooO00o
            // delegates here.
            throw new UnsupportedOperationException("buildClient must be implemented");
        }
    }
}
