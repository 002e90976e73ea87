/*
 * Holds one public, mutable set of Scope values, which stays null until a caller assigns it.
 */
package com.google.android.gms.common.internal;

import com.google.android.gms.common.api.Scope;

import java.util.Set;

public final class o0Oo0oo {
    public Set<Scope> OooO00o = null;
}
