/*
 * Adapter that passes both connection callbacks, unchanged, to the held OooOO0 object.
 */
package com.google.android.gms.common.internal;

import android.os.Bundle;

import androidx.annotation.Nullable;

final class o000000 implements OooO0o.OooO00o {
    /**
     * Receives every forwarded call; nothing is filtered or queued.
     */
    final com.google.android.gms.common.api.internal.OooOO0 OooO00o;

    @Override
    public final void OooOOoo(int i) {
        this.OooO00o.OooOOoo(i);
    }

    @Override
    public final void OooOo(@Nullable Bundle bundle) {
        this.OooO00o.OooOo(bundle);
    }

    o000000(com.google.android.gms.common.api.internal.OooOO0 callbacks) {
        this.OooO00o = callbacks;
    }
}
