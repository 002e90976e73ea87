package com.google.android.gms.cast;

/**
 * Marker parameter of a package-private constructor; never instantiated (callers pass null).
 */
final class o000O0 {
    private o000O0() {
    }
}
