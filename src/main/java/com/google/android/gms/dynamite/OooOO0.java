/*
 * Picks a source by querying OooO00o (flag true) first. If that gives a nonzero value, OooO0OO
 * becomes 1. Otherwise OooO0O0 is asked, and a nonzero result sets OooO0OO to -1. When both are 0,
 * OooO0OO keeps whatever value a new result object starts with.
 */
package com.google.android.gms.dynamite;

import android.content.Context;

final class OooOO0 implements DynamiteModule.OooO00o {
    @Override
    public final DynamiteModule.OooO00o.OooO0O0_2 OooO00o(Context context, String str, DynamiteModule.OooO00o.OooO00o_2 versionSource) {
        DynamiteModule.OooO00o.OooO0O0_2 loadResult = new DynamiteModule.OooO00o.OooO0O0_2();
        loadResult.OooO0O0 = versionSource.OooO00o(context, str, true);
        if (loadResult.OooO0O0 != 0) {
            loadResult.OooO0OO = 1;
        } else {
            // Reached only when the first query returned 0, so OooO00o stays unset whenever the
            // first query succeeds.
            loadResult.OooO00o = versionSource.OooO0O0(context, str);
            if (loadResult.OooO00o != 0) {
                loadResult.OooO0OO = -1;
            }
        }
        return loadResult;
    }
}
