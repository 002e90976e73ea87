/*
 * Abstract result of a binder call made for an OooO0o client, holding a status code and an
 * optional bundle. OooO00o treats status 0 as done unless OooO0oO reports false. Any other status
 * moves the client with OoooOo0 and 1, then reports a ConnectionResult to OooO0o.
 */
package com.google.android.gms.common.internal;

import android.app.PendingIntent;
import android.os.Bundle;

import androidx.annotation.BinderThread;
import androidx.annotation.Nullable;

import com.google.android.gms.common.ConnectionResult;

abstract class o0000O extends o000O0 {
    final OooO0o OooO0o_3;
    public final int OooO0Oo;
    @Nullable
    public final Bundle OooO0o0;

    @BinderThread
    protected o0000O(OooO0o client, int i, Bundle bundle) {
        super(client, true);
        this.OooO0o_3 = client;
        this.OooO0Oo = i;
        this.OooO0o0 = bundle;
    }

    protected abstract void OooO0o(ConnectionResult connectionResult);

    protected abstract boolean OooO0oO();

    @Override
    protected final void OooO0O0() {
    }

    @Override
    protected final void OooO00o(Object obj) {
        int i = this.OooO0Oo;
        PendingIntent pendingIntent = null;
        // Status 0 with OooO0oO true returns with no further calls; with false, it reports code 8.
        if (i == 0) {
            if (!OooO0oO()) {
                OooO0o.OoooOo0(this.OooO0o_3, 1, null);
                OooO0o(new ConnectionResult(8, null));
            }
            return;
        }
        OooO0o.OoooOo0(this.OooO0o_3, 1, null);
        Bundle bundle = this.OooO0o0;
        if (bundle != null) {
            // A null bundle or a missing key leaves pendingIntent null, so the result carries the
            // status code alone.
            pendingIntent = (PendingIntent) bundle.getParcelable("pendingIntent");
        }
        OooO0o(new ConnectionResult(this.OooO0Oo, pendingIntent));
    }
}
