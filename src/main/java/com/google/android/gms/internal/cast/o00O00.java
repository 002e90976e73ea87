/*
 * Tracks which networks are available. zza seeds the set with the active network if it is
 * connected. It then registers a callback whose onAvailable and onLost update the set through the
 * executor. OooO0O0 is true while any network is in the set, so it only reflects changes after zza
 * has run.
 */
package com.google.android.gms.internal.cast;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;

/**
 * The network monitor on API 23 and up: keeps the networks that the connectivity service reports
 * available, updating the set on the given executor.
 */
final class o00O00 implements o0O0ooO {

    private final ConnectivityManager connectivity;
    private final ExecutorService executor;
    private final Set<Network> available = ConcurrentHashMap.newKeySet();

    o00O00(Context context, ExecutorService executor) {
        this.connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        this.executor = executor;
    }

    @Override
    public final void zza() {
        // Without a connectivity service nothing is registered and the set stays empty, so OooO0O0
        // returns false.
        if (connectivity == null) {
            return;
        }
        Network active = connectivity.getActiveNetwork();
        NetworkInfo info = active == null ? null : connectivity.getNetworkInfo(active);
        if (info != null && info.isConnected()) {
            available.add(active);
        }
        // The callbacks arrive on a system thread and pass their set changes to the executor.
        // Because the set is concurrent, OooO0O0 can read it from any thread.
        connectivity.registerNetworkCallback(new android.net.NetworkRequest.Builder().build(), new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                executor.execute(() -> available.add(network));
            }

            @Override
            public void onLost(Network network) {
                executor.execute(() -> available.remove(network));
            }
        });
    }

    @Override
    public final boolean OooO0O0() {
        return !available.isEmpty();
    }
}
