package com.google.android.gms.common.api;

import androidx.annotation.NonNull;

/** Callback that receives a result. */
public interface OooOOOO<R extends OooOOO> {
    /**
     * OooOO0.OooO0o0 accepts callbacks typed for R or any supertype of R.
     */
    public void OooO00o(@NonNull R result);
}
