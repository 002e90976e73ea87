/*
 * Asks only OooO00o, with the flag false, and leaves the OooO00o field unset. OooO0OO becomes 1
 * for any nonzero version, including negative ones, and 0 otherwise.
 */
package com.google.android.gms.dynamite;

import android.content.Context;

final class OooOOO0 implements DynamiteModule.OooO00o {
    @Override
    public final DynamiteModule.OooO00o.OooO0O0_2 OooO00o(Context context, String str, DynamiteModule.OooO00o.OooO00o_2 versionSource) {
        DynamiteModule.OooO00o.OooO0O0_2 loadResult = new DynamiteModule.OooO00o.OooO0O0_2();
        loadResult.OooO0O0 = versionSource.OooO00o(context, str, false);
        if (loadResult.OooO0O0 == 0) {
            loadResult.OooO0OO = 0;
        } else {
            loadResult.OooO0OO = 1;
        }
        return loadResult;
    }
}
