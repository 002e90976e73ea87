package com.google.android.gms.cast;

/**
 * Marker parameter of a package-private constructor; never instantiated (callers pass null).
 */
final class o00O000 {
    private o00O000() {
    }
}
