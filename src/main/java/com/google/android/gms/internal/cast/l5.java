package com.google.android.gms.internal.cast;

import java.util.EnumSet;
import java.util.Set;

/**
 * Counts which cast framework features this app used; each feature is kept once.
 */
public final class l5 {

    private static final Set<zzln> USED = EnumSet.noneOf(zzln.class);

    private l5() {
    }

    /** Records that the feature was used. */
    public static synchronized void OooO0Oo(zzln feature) {
        USED.add(feature);
    }
}
