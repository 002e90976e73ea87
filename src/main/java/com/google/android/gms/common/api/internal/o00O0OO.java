package com.google.android.gms.common.api.internal;

/**
 * Runs cleanup on the owning pending result once this object is garbage collected.
 */
final class o00O0OO {
    final BasePendingResult OooO00o;

    o00O0OO(BasePendingResult pendingResult, oo0o0O0 accessMarker) {
        this.OooO00o = pendingResult;
    }

    @Override
    protected final void finalize() throws Throwable {
        // Runs on the finalizer thread at garbage collection, with no ordering relative to other
        // finalizers.
        BasePendingResult.OooOOOO(BasePendingResult.OooOOO0(OooO00o));
        super.finalize();
    }
}
