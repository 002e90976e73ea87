package com.google.android.gms.common.internal;

/** Marker argument of the options builder's constructor. */
final class o0ooOOo {
    private o0ooOOo() {}
}
