/*
 * Pending result with no request logic of its own; when asked for a result from a bare Status,
 * OooO0o wraps it in an o0OOO0o.
 */
package com.google.android.gms.cast.framework.media;

import com.google.android.gms.common.api.OooOOO;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

final class o0Oo0oo extends BasePendingResult {
    o0Oo0oo() {
        super(null);
    }

    @Override
    protected final OooOOO OooO0o(Status status) {
        return new o0OOO0o(this, status);
    }
}
