/*
 * Abstract base that requires subclasses to implement the single no-argument method OooO00o.
 */
package com.google.android.gms.cast.framework;

public abstract class o00000O {
    public abstract void OooO00o();
}
