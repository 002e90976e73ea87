/*
 * Keeps a CastOptions, an OooOOO listener and an o00000 helper fixed at construction, alongside a
 * logger tagged "PrecacheManager".
 */
package com.google.android.gms.cast.framework;

import com.google.android.gms.cast.internal.Logger;
import com.google.android.gms.cast.internal.o00000;

/**
 * 预缓存管理类
 */
public class OooOO0O {

    private final Logger OooO00o = new Logger("PrecacheManager");

    private final CastOptions OooO0O0;
    private final OooOOO OooO0OO;
    private final o00000 OooO0Oo;

    /**
     * Stores each argument as given, with no null checks.
     */
    public OooOO0O(CastOptions options, OooOOO listener, o00000 helper) {
        this.OooO0O0 = options;
        this.OooO0OO = listener;
        this.OooO0Oo = helper;
    }

}
