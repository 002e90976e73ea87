/*
 * Builds an account-aware client on top of OooO0o. The constructor chain ends by handing wrapped
 * callbacks to the superclass. It then reads the account and the scope set once from the client
 * settings object and keeps them in final fields. The scope set first passes through
 * validateScopes, which lets a subclass narrow the scopes through expandScopes but fails
 * construction if the subclass adds any. OooO00o exposes those scopes only when requiresAccount()
 * is true and returns an empty set otherwise.
 */
package com.google.android.gms.common.internal;

import android.accounts.Account;
import android.content.Context;
import android.os.IInterface;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.api.Scope;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.Executor;

public abstract class AccountGmsClient<T extends IInterface> extends OooO0o<T>
        implements com.google.android.gms.common.api.OooO00o.OooOO0 {


    /**
     * Casts both callbacks to their internal interface types and delegates. The casts throw
     * ClassCastException at construction if the passed objects do not also implement those types.
     */
    @Deprecated
    protected AccountGmsClient(@NonNull Context context, @NonNull Looper handlerLooper,
                               int baseClientType, @NonNull com.google.android.gms.common.internal.OooO clientSettings,
                               @NonNull com.google.android.gms.common.api.OooO0o.OooO00o connectionCallbacks,
                               @NonNull com.google.android.gms.common.api.OooO0o.OooO0O0_2 onConnectionFailedListener) {
        this(context, handlerLooper, baseClientType, clientSettings,
                (com.google.android.gms.common.api.internal.OooOO0) connectionCallbacks,
                (com.google.android.gms.common.api.internal.Oooo000) onConnectionFailedListener);

    }


    protected AccountGmsClient(@NonNull Context context, @NonNull Looper looper,
                               int baseClientType, @NonNull com.google.android.gms.common.internal.OooO clientSettings,
                               @NonNull com.google.android.gms.common.api.internal.OooOO0 connectionCallbacks,
                               @NonNull com.google.android.gms.common.api.internal.Oooo000 onConnectionFailedListener) {


        // Fills in the shared supervisor from GmsClientSupervisor.getInstance and the value from
        // OooO00o.OooOO0o(). checkNotNull rejects null callbacks here, although the constructor it
        // calls accepts null.
        this(context
                , looper
                , GmsClientSupervisor.getInstance(context)
                , com.google.android.gms.common.OooO00o.OooOO0o()
                ,baseClientType
                ,clientSettings
                ,Preconditions.checkNotNull(connectionCallbacks)
                ,Preconditions.checkNotNull(onConnectionFailedListener));

    }




    protected AccountGmsClient(@NonNull Context context,
            @NonNull Looper handlerLooper,
            @NonNull GmsClientSupervisor mClientSupervisor,
            @NonNull com.google.android.gms.common.OooO00o apiAvailabilityMinValue,
            int clientProfile,
            @NonNull com.google.android.gms.common.internal.OooO clientSettings,
            @Nullable com.google.android.gms.common.api.internal.OooOO0 connectionCallbacks,
            @Nullable com.google.android.gms.common.api.internal.Oooo000 onConnectionFailedListener) {


        // Each non-null callback is wrapped in an adapter (o000000 or o000000O) before the
        // superclass stores it, and null stays null. The last argument is read from the settings
        // object.
        super (context
              , handlerLooper
              , mClientSupervisor
              , apiAvailabilityMinValue
              , clientProfile
              ,(connectionCallbacks == null) ? null : new o000000(connectionCallbacks)
              ,(onConnectionFailedListener == null) ? null : new o000000O(onConnectionFailedListener)
              , clientSettings.OooOO0());

        // Final fields are assigned only after super(...) returns, so any superclass code that
        // runs during construction sees them as null.
        this.clientSettings = clientSettings;

        this.account = clientSettings.OooO00o();
        // validateScopes calls the overridable expandScopes before the subclass constructor body
        // has run, so an override must not depend on subclass fields.
        this.scopes = validateScopes(clientSettings.OooO0Oo());

    }

    @Nullable
    @Override
    public final Account getAccount() {
        return this.account;
    }

    @Nullable
    @Override
    protected final Executor getExecutor() {
        return null;
    }

    @NonNull
    @Override
    protected final Set<Scope> getScopes() {
        return this.scopes;
    }

    /**
     * Hook for subclasses. The default returns the same set unchanged, and any result may only
     * contain scopes already in the input, or validateScopes throws.
     */
    @NonNull
    protected Set<Scope> expandScopes(@NonNull Set<Scope> mScopes) {
        return mScopes;
    }

    @NonNull
    protected final com.google.android.gms.common.internal.OooO getClientSettings() {
        return this.clientSettings;
    }

    private final com.google.android.gms.common.internal.OooO clientSettings;

    @Nullable
    private final Account account;
    private final Set<Scope> scopes;




    /**
     * Rejects expanded scopes that were not part of the given set.
     */
    private final Set<Scope> validateScopes(@NonNull Set<Scope> mScopes) {
        Set<Scope> mGenerateScopes = expandScopes(mScopes);

        // Example: an input of {A, B} expanded to {A} passes, and {A} is stored. An expansion to
        // {A, C} throws because C is not in the input. An empty expanded set always passes.
        for (Scope scope : mGenerateScopes) {
            if (!mScopes.contains(scope)) {
                throw new IllegalStateException("Expanding scopes is not permitted, use implied scopes instead");
            }
        }

        return mGenerateScopes;
    }

    @Override
    @NonNull
    public Set<Scope> OooO00o() {
        // Scopes are reported only for clients that need an account; all other callers get an
        // immutable empty set.
        if (requiresAccount()) {
            return this.scopes;
        }
        return Collections.emptySet();
    }
}
