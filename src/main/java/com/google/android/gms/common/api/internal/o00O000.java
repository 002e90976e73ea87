package com.google.android.gms.common.api.internal;

/**
 * Declares no members of its own; all behaviour comes from its supertypes.
 */
public final class o00O000<R extends com.google.android.gms.common.api.OooOOO>
        extends com.google.android.gms.common.api.OooOo00<R> implements com.google.android.gms.common.api.OooOOOO<R> {

    /** No transform is set on a result here, so the result is released once it arrives. */
    @Override
    public final void OooO00o(R result) {
        BasePendingResult.OooOOOO(result);
    }
}
