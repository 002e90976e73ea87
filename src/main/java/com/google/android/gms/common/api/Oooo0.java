package com.google.android.gms.common.api;

import com.google.android.gms.common.api.internal.BasePendingResult;

/**
 * A pending result holding a fixed result, which it also gives as its failed result. See {@link
 * OooOO0O#OooO00o}.
 */
final class Oooo0<R extends OooOOO> extends BasePendingResult<R> {
    private final R OooOOo;

    public Oooo0(OooO0o apiClient, R result) {
        super(apiClient);
        OooOOo = result;
    }

    @Override
    protected final R OooO0o(Status status) {
        return OooOOo;
    }
}
