/*
 * Supplies module versions by forwarding both queries to static DynamiteModule helpers: OooO00o
 * passes its flag on to OooO0Oo, and OooO0O0 goes to OooO00o.
 */
package com.google.android.gms.dynamite;

import android.content.Context;

final class OooO implements DynamiteModule.OooO00o.OooO00o_2 {
    @Override
    public final int OooO00o(Context context, String str, boolean z) {
        return DynamiteModule.OooO0Oo(context, str, z);
    }

    @Override
    public final int OooO0O0(Context context, String str) {
        return DynamiteModule.OooO00o(context, str);
    }
}
