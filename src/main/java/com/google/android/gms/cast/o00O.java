package com.google.android.gms.cast;

import androidx.annotation.Nullable;

import java.util.Collection;

/**
 * What a cast client asks the device controller for: the route category, the receiver application,
 * the message namespaces and three launch flags.
 */
final class o00O {
    final String OooO00o;
    @Nullable
    final String OooO0O0;
    @Nullable
    final Collection OooO0OO;
    final boolean OooO0Oo;
    final boolean OooO0o0;
    @Nullable
    final Object OooO0o;

    o00O(String category, @Nullable String applicationId, @Nullable Collection namespaces, boolean relaunch, boolean joinAllowed, @Nullable Object extra) {
        this.OooO00o = category;
        this.OooO0O0 = applicationId;
        this.OooO0OO = namespaces;
        this.OooO0Oo = relaunch;
        this.OooO0o0 = joinAllowed;
        this.OooO0o = extra;
    }
}
