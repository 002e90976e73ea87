package com.google.android.gms.common.api.internal;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.Status;

/**
 * A pending result whose only result is a {@link Status}; the given status itself is used as
 * the result.
 */
public class o00Ooo extends BasePendingResult<Status>{
    public o00Ooo(@NonNull com.google.android.gms.common.api.OooO0o client) {
        super(client);
    }

    /**
     * Returns the given status unchanged, so a failure status becomes the result itself.
     */
    @Override
    @NonNull
    protected final Status OooO0o(@NonNull Status status) {
        return status;
    }
}
