/*
 * Result converter that discards its input and returns null, used for Void tasks.
 */
package com.google.android.gms.common.internal;

final class o0000 implements Oooo0.OooO00o {
    @Override
    public final Object OooO00o(com.google.android.gms.common.api.OooOOO result) {
        return null;
    }
}
