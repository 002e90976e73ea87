/*
 * Holds the proxy API's static objects, and the private constructor keeps the class from being
 * instantiated.
 */
package com.google.android.gms.auth.api;

import androidx.annotation.NonNull;

/** The auth proxy API: its description and its entry point. */
public final class OooO0O0_2 {
    @NonNull
    public static final com.google.android.gms.common.api.OooO00o.OooOO0O<com.google.android.gms.internal.auth.OooOO0O> OooO0OO = new com.google.android.gms.common.api.OooO00o.OooOO0O<>();
    /**
     * Needs OooO0OO to be initialized first. Static fields initialize in textual order, so moving
     * this declaration above it would pass null.
     */
    @NonNull
    public static final com.google.android.gms.common.api.OooO00o<OooO0OO_2> OooO00o = new com.google.android.gms.common.api.OooO00o<>("Auth.PROXY_API", new OooOO0(), OooO0OO);
    @NonNull
    public static final com.google.android.gms.auth.api.proxy.OooO00o OooO0O0 = new com.google.android.gms.auth.api.proxy.OooO00o() {
    };

    private OooO0O0_2() {
    }
}
