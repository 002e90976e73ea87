package com.google.android.gms.internal.cast;

/** Enum verifier of one of oo0OOoo's enum fields. */
final class o0O0oo0o implements u6 {

    static final u6 OooO00o = new o0O0oo0o();

    private o0O0oo0o() {
    }
}
