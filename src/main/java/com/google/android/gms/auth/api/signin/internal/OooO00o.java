/*
 * Builds a hash code starting from 1. Each added value multiplies the total by 31 and adds its
 * hash, counting null as 0 and a boolean as 1 or 0. For example, adding true then null gives 32,
 * then 992.
 */
package com.google.android.gms.auth.api.signin.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class OooO00o {
    static int OooO00o = 31;
    private int OooO0O0 = 1;

    @NonNull
    public OooO00o OooO00o(@Nullable Object obj) {
        this.OooO0O0 = (obj == null ? 0 : obj.hashCode()) + (this.OooO0O0 * OooO00o);
        return this;
    }

    public int OooO0O0() {
        return this.OooO0O0;
    }

    @NonNull
    public final OooO00o OooO0OO(boolean z) {
        this.OooO0O0 = (z ? 1 : 0) + (this.OooO0O0 * OooO00o);
        return this;
    }
}
