package com.google.android.gms.common.internal;

import android.accounts.Account;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.api.Scope;

import java.util.Set;

/** {@link ClientSettings} under the names the copy calls it by. */
public class OooO extends ClientSettings {

    public OooO(@Nullable Account account, @NonNull Set<Scope> requiredScopes,
                @NonNull String realClientPackageName, @NonNull String realClientClassName) {
        super(account, requiredScopes, realClientPackageName, realClientClassName);
    }

    /** The account, or null. */
    @Nullable
    public Account OooO00o() {
        return getAccount();
    }

    /** Every scope requested. */
    @NonNull
    public Set<Scope> OooO0Oo() {
        return getAllRequestedScopes();
    }

    /** The class name of the calling client. */
    @NonNull
    public String OooOO0() {
        return getRealClientClassName();
    }
}
