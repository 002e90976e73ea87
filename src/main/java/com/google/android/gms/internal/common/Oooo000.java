package com.google.android.gms.internal.common;

import android.os.Build;

public final class Oooo000 {
    // PendingIntent.FLAG_IMMUTABLE on API 23 and later, otherwise no flag.
    public static final int OooO00o;

    static {
        OooO00o = Build.VERSION.SDK_INT >= 23 ? 67108864 : 0;
    }
}
