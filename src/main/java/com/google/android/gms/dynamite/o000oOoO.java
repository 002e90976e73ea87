/*
 * A fixed version source. OooO0O0 always returns the first constructor argument, OooO00o always
 * returns 0 whatever its flag, and the second constructor argument is discarded.
 */
package com.google.android.gms.dynamite;

import android.content.Context;

final class o000oOoO implements DynamiteModule.OooO00o.OooO00o_2 {
    private final int OooO00o;

    public o000oOoO(int localVersion, int ignoredVersion) {
        this.OooO00o = localVersion;
    }

    @Override
    public final int OooO00o(Context context, String str, boolean z) {
        return 0;
    }

    @Override
    public final int OooO0O0(Context context, String str) {
        return this.OooO00o;
    }
}
