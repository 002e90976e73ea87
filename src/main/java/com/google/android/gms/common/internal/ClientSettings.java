/*
 * Holds the optional account, the scopes and the caller's package and class names, all fixed at
 * construction; the getters return the stored objects.
 */
package com.google.android.gms.common.internal;

import android.accounts.Account;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.api.Scope;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** What a client connects with: the account, its scopes and the calling package. */
public class ClientSettings {

    @Nullable private final Account account;
    private final Set<Scope> requiredScopes;
    private final Set<Scope> allRequestedScopes;
    private final String realClientPackageName;
    private final String realClientClassName;

    public ClientSettings(@Nullable Account account, @NonNull Set<Scope> requiredScopes,
                          @NonNull String realClientPackageName, @NonNull String realClientClassName) {
        this.account = account;
        // Copying into a new HashSet means later changes to the caller's set do not show here. The
        // unmodifiable wrapper makes the set the getters return read-only.
        this.requiredScopes = Collections.unmodifiableSet(new HashSet<>(requiredScopes));
        // Both scope getters return this same set, so the requested scopes always equal the
        // required ones.
        this.allRequestedScopes = this.requiredScopes;
        this.realClientPackageName = realClientPackageName;
        this.realClientClassName = realClientClassName;
    }

    @Nullable
    public Account getAccount() {
        return account;
    }

    @NonNull
    public Set<Scope> getRequiredScopes() {
        return requiredScopes;
    }

    @NonNull
    public Set<Scope> getAllRequestedScopes() {
        return allRequestedScopes;
    }

    @NonNull
    public String getRealClientPackageName() {
        return realClientPackageName;
    }

    @NonNull
    public String getRealClientClassName() {
        return realClientClassName;
    }
}
