/*
 * Shared no-op Runnable; the private constructor leaves the static instance as the only one.
 */
package com.google.android.gms.common.api.internal;

/**
 * Runnable that does nothing.
 */
public final class o000O00O implements Runnable {
    public static final o000O00O OooOO0O = new o000O00O();

    private o000O00O() {
    }

    @Override
    public final void run() {
    }
}
