/*
 * Queries both versions, OooO0O0 into OooO00o and OooO00o (flag true) into OooO0O0, then compares
 * them. OooO0OO becomes 0 when both are 0.
 */
package com.google.android.gms.dynamite;

import android.content.Context;

final class OooOOO implements DynamiteModule.OooO00o {
    @Override
    public final DynamiteModule.OooO00o.OooO0O0_2 OooO00o(Context context, String str, DynamiteModule.OooO00o.OooO00o_2 versionSource) {
        DynamiteModule.OooO00o.OooO0O0_2 loadResult = new DynamiteModule.OooO00o.OooO0O0_2();
        loadResult.OooO00o = versionSource.OooO0O0(context, str);
        loadResult.OooO0O0 = versionSource.OooO00o(context, str, true);
        int localVersion = loadResult.OooO00o;
        // Neither version is available.
        if (localVersion == 0 && loadResult.OooO0O0 == 0) {
            loadResult.OooO0OO = 0;
            return loadResult;
        }
        // Ties go to -1: 3 against 3 gives -1, 3 against 5 gives 1, and 0 against 5 gives 1.
        if (localVersion >= loadResult.OooO0O0) {
            loadResult.OooO0OO = -1;
        } else {
            loadResult.OooO0OO = 1;
        }
        return loadResult;
    }
}
