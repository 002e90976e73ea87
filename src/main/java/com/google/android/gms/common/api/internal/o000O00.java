/*
 * Immutable holder that groups a register call, its matching unregister call and a Runnable, so
 * o00O00O can store all three in the client's map under one listener key.
 */
package com.google.android.gms.common.api.internal;

import androidx.annotation.NonNull;

public final class o000O00 {
    public final Oooo0<com.google.android.gms.common.api.OooO00o.OooO0O0_2, ?> OooO00o;
    public final o0ooOOo<com.google.android.gms.common.api.OooO00o.OooO0O0_2, ?> OooO0O0;
    public final Runnable OooO0OO;

    public o000O00(@NonNull Oooo0<com.google.android.gms.common.api.OooO00o.OooO0O0_2, ?> registerCall,
                   @NonNull o0ooOOo<com.google.android.gms.common.api.OooO00o.OooO0O0_2, ?> unregisterCall,
                   @NonNull Runnable runnable) {
        this.OooO00o = registerCall;
        this.OooO0O0 = unregisterCall;
        this.OooO0OO = runnable;
    }
}
