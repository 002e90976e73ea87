/*
 * Abstract callback with a single no-argument method, implemented by o00O0O00.
 */
package com.google.android.gms.common.api.internal;

public abstract class o000OO {
    public abstract void OooO00o();
}
