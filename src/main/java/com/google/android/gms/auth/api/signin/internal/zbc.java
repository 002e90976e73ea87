package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.loader.content.AsyncTaskLoader;

import java.util.Set;

/**
 * Loader of {@link SignInHubActivity}: finishes once the API clients of the process have taken
 * the sign-in result. The copy's clients take it synchronously, so there is nothing to wait for.
 */
public final class zbc extends AsyncTaskLoader<Void> {
    private final Set<com.google.android.gms.common.api.OooO0o> clients;

    public zbc(@NonNull Context context, @NonNull Set<com.google.android.gms.common.api.OooO0o> clients) {
        super(context);
        this.clients = clients;
    }

    @Override
    protected void onStartLoading() {
        forceLoad();
    }

    @Nullable
    @Override
    public Void loadInBackground() {
        return null;
    }
}
