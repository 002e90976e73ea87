/*
 * Queries OooO0O0 first, then queries OooO00o with the flag false when the first result is nonzero
 * and true when it is 0. OooO0OO becomes 0 when both are 0, -1 when the first is at least the
 * second, and 1 otherwise.
 */
package com.google.android.gms.dynamite;

import android.content.Context;

final class OooOOOO implements DynamiteModule.OooO00o {
    @Override
    public final DynamiteModule.OooO00o.OooO0O0_2 OooO00o(Context context, String str, DynamiteModule.OooO00o.OooO00o_2 versionSource) {
        int version;
        DynamiteModule.OooO00o.OooO0O0_2 loadResult = new DynamiteModule.OooO00o.OooO0O0_2();
        loadResult.OooO00o = versionSource.OooO0O0(context, str);
        if (loadResult.OooO00o != 0) {
            // The flag passed here depends on the first result, so a change to the first query
            // alters the second call too.
            loadResult.OooO0O0 = versionSource.OooO00o(context, str, false);
        } else {
            loadResult.OooO0O0 = versionSource.OooO00o(context, str, true);
        }
        int localVersion = loadResult.OooO00o;
        if (localVersion != 0) {
            version = localVersion;
        } else {
            // Neither version is available.
            if (loadResult.OooO0O0 == 0) {
                loadResult.OooO0OO = 0;
                return loadResult;
            }
            version = 0;
        }
        // Ties go to -1. With 4 and 7 the result is 1, with 4 and 4 it is -1, and with 0 and 2 the
        // test 0 >= 2 fails, giving 1.
        if (version >= loadResult.OooO0O0) {
            loadResult.OooO0OO = -1;
        } else {
            loadResult.OooO0OO = 1;
        }
        return loadResult;
    }
}
