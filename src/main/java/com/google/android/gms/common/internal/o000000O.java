/*
 * Adapter that passes each ConnectionResult, unchanged, to the held Oooo000 listener.
 */
package com.google.android.gms.common.internal;

import androidx.annotation.NonNull;

import com.google.android.gms.common.ConnectionResult;

final class o000000O implements OooO0o.OooO0O0_2 {
    final com.google.android.gms.common.api.internal.Oooo000 OooO00o;

    @Override
    public final void OooOo0(@NonNull ConnectionResult connectionResult) {
        // There are no checks or queuing; the call goes straight through on the caller's thread.
        this.OooO00o.OooOo0(connectionResult);
    }

    o000000O(com.google.android.gms.common.api.internal.Oooo000 listener) {
        this.OooO00o = listener;
    }
}
