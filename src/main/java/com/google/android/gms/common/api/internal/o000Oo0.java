/*
 * Immutable triple that carries an o00O00o0 task, an int and an API object together as one value.
 */
package com.google.android.gms.common.api.internal;

public final class o000Oo0 {
    public final o00O00o0 OooO00o;
    public final int OooO0O0;
    public final com.google.android.gms.common.api.OooO0OO_2<?> OooO0OO;

    public o000Oo0(o00O00o0 apiCallTask, int index, com.google.android.gms.common.api.OooO0OO_2<?> api) {
        this.OooO00o = apiCallTask;
        this.OooO0O0 = index;
        this.OooO0OO = api;
    }
}
