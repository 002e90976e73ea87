/*
 * Immutable holder for a name, a nullable package name, an int and a boolean, read through
 * package-private getters.
 */
package com.google.android.gms.common.internal;

import androidx.annotation.Nullable;

public final class o00O00o0 {

    private final String OooO0O0;
    @Nullable
    private final String OooO00o;
    private final int OooO0OO;
    private final boolean OooO0Oo;

    /**
     * The flag argument is not stored in any field.
     */
    public o00O00o0(String name, @Nullable String packageName, boolean flag, int version, boolean enabled) {
        OooO0O0 = name;
        OooO00o = packageName;
        OooO0OO = version;
        OooO0Oo = enabled;
    }

    final int OooO00o() {
        return OooO0OO;
    }

    final String OooO0O0() {
        return OooO0O0;
    }

    /**
     * Returns the field named OooO00o, the nullable package name, despite the differing getter
     * name.
     */
    @Nullable
    final String OooO0OO() {
        return OooO00o;
    }

    final boolean OooO0Oo() {
        return OooO0Oo;
    }
}
