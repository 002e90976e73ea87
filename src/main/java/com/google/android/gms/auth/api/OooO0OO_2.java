package com.google.android.gms.auth.api;

/** Options of the auth proxy API ({@link OooO0O0_2#OooO00o}); it takes none. */
public final class OooO0OO_2 implements com.google.android.gms.common.api.OooO00o.OooO0o {
}
