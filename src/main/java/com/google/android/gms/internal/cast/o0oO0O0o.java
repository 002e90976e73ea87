package com.google.android.gms.internal.cast;

/** Enum verifier of one of oo0OOoo's enum fields. */
final class o0oO0O0o implements u6 {

    static final u6 OooO00o = new o0oO0O0o();

    private o0oO0O0o() {
    }
}
