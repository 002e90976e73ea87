/*
 * Pairs a value of type OooO0O0_2 with a Boolean task source and exposes each through an accessor.
 */
package com.google.android.gms.common.api.internal;

final class o0O0O00 {
    private OooO0O0_2<?> OooO00o;
    private com.google.android.gms.tasks.OooO<Boolean> OooO0O0;

    public final OooO0O0_2<?> OooO00o() {
        return OooO00o;
    }

    public final com.google.android.gms.tasks.OooO<Boolean> OooO0O0() {
        return OooO0O0;
    }
}
