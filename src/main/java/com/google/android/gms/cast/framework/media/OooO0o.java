/*
 * Abstract base that exposes its private o000OO field through a final getter.
 */
package com.google.android.gms.cast.framework.media;

public abstract class OooO0o {
    private o000OO OooO00o;

    public final o000OO OooO00o() {
        return OooO00o;
    }
}
