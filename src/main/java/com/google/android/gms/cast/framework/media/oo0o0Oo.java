/*
 * Result for o0O0O00 requests that returns only the Status passed in; the o0O0O00 argument is
 * ignored.
 */
package com.google.android.gms.cast.framework.media;

import com.google.android.gms.common.api.Status;

final class oo0o0Oo implements OooO.OooO0OO_2 {
    final Status OooOO0O;

    @Override
    public final Status OooOO0() {
        return OooOO0O;
    }

    oo0o0Oo(o0O0O00 result, Status status) {
        this.OooOO0O = status;
    }
}
