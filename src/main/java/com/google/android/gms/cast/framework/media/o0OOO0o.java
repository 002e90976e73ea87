/*
 * Result that carries only the Status it was built with; the o0Oo0oo argument is ignored.
 */
package com.google.android.gms.cast.framework.media;

import com.google.android.gms.common.api.Status;

final class o0OOO0o implements OooO.OooO0OO_2 {
    final Status OooOO0O;

    @Override
    public final Status OooOO0() {
        return this.OooOO0O;
    }

    o0OOO0o(o0Oo0oo result, Status status) {
        this.OooOO0O = status;
    }
}
