package com.google.android.gms.internal.cast;

/**
 * Callback held by {@link o0000oo}.
 */
public class o0000O00 {

    /**
     * Meant to be overridden; the base version always throws.
     */
    public void OooO00o() {
        // Throwing null raises NullPointerException, so a subclass must override this before it is
        // called.
        throw null;
    }
}
