/*
 * Provides one shared clock whose reading is the current wall-clock time in milliseconds from
 * System.currentTimeMillis().
 */
package com.google.android.gms.common.util;

import androidx.annotation.NonNull;

/**
 * A clock backed by {@link System#currentTimeMillis()}.
 */
public class OooO
        implements OooO0OO_2 {
    private static final OooO OooO00o = new OooO();

    @Override
    public final long OooO00o() {
        return System.currentTimeMillis();
    }

    /**
     * Private so the static instance stays the only one.
     */
    private OooO() {}

    @NonNull
    public static OooO0OO_2 OooO0O0() {
        return OooO00o;
    }

}
