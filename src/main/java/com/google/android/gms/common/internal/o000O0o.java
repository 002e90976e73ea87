package com.google.android.gms.common.internal;

/** Marker argument of a package-private constructor. */
final class o000O0o {
    private o000O0o() {}
}
