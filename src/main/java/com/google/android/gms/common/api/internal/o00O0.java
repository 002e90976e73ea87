/*
 * Immutable record of a failed connection that pairs a ConnectionResult with the client id it came
 * from; o00O0O0O saves it to a Bundle and restores it from one.
 */
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.ConnectionResult;

final class o00O0 {
    private final ConnectionResult OooO0O0;
    private final int OooO00o;

    o00O0(ConnectionResult result, int clientId) {
        com.google.android.gms.common.internal.o000oOoO.OooO(result);
        this.OooO0O0 = result;
        this.OooO00o = clientId;
    }

    final int OooO00o() {
        return this.OooO00o;
    }

    final ConnectionResult OooO0O0() {
        return this.OooO0O0;
    }
}
