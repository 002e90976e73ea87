package com.google.android.gms.auth.api.signin.internal;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.common.api.internal.o00Ooo;

/**
 * Revokes access without the remote call. Sign-in is not rebuilt here, so no account ever holds a token that a
 * server could revoke: an account that was signed in is simply forgotten (its local state is already cleared by
 * the caller), and without one sign-in is required.
 */
final class OooO {
    private OooO() {
    }

    static com.google.android.gms.common.api.OooOO0<Status> OooO00o(String accountIdentifier) {
        BasePendingResult<Status> result = new o00Ooo(null);
        result.OooO00o(accountIdentifier == null ? new Status(4) : Status.OooOO0o);
        return result;
    }
}
