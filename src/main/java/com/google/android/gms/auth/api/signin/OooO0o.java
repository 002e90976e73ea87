/*
 * Pairs a possibly null GoogleSignInAccount with the Status it came with, as an OooOOO result:
 * OooO0OO returns the account and the overriding OooOO0 returns the Status.
 */
package com.google.android.gms.auth.api.signin;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.api.Status;

public class OooO0o implements com.google.android.gms.common.api.OooOOO {
    private Status OooOO0O;
    @Nullable
    private GoogleSignInAccount OooOO0o;

    public OooO0o(@Nullable GoogleSignInAccount account, @NonNull Status status) {
        this.OooOO0o = account;
        this.OooOO0O = status;
    }

    @Nullable
    public GoogleSignInAccount OooO0OO() {
        return OooOO0o;  // 返回 GoogleSignInAccount 对象
    }

	@Override
    @NonNull
    public Status OooOO0() {
        return OooOO0O;
    }
}
