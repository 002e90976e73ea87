package com.google.android.gms.common.api;

import androidx.annotation.NonNull;

/** A result that has a {@link Status}. */
public interface OooOOO {
    /**
     * OooOO0O.OooO00o reads this status to reject successful results.
     */
    @NonNull
    Status OooOO0();
}
