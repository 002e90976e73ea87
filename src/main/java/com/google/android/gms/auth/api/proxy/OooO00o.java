package com.google.android.gms.auth.api.proxy;

/** The (deprecated) auth proxy API; no call of it is made in the copy. */
@Deprecated
public interface OooO00o {
}
