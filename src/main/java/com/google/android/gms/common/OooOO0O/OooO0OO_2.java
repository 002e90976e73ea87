package com.google.android.gms.common.OooOO0O;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** Holder of a single {@link OooO0O0_2}. */
public class OooO0OO_2 {

    /**
     * One holder per process, so every caller shares one OooO0O0_2. After the first call, the
     * context passed in is ignored.
     */
    private static OooO0OO_2 OooO00o = new OooO0OO_2();

    /** Returns the shared {@link OooO0O0_2} instance. */
    @NonNull
    public static OooO0O0_2 OooO00o(@NonNull Context context) {
        return OooO00o.OooO0O0(context);
    }

    @Nullable private OooO0O0_2 OooO0O0 = null;

    /** Creates the instance on first use, preferring the application context. */
    @NonNull
    public final synchronized OooO0O0_2 OooO0O0(@NonNull Context context) {
        // Synchronization ensures that concurrent first calls create only one instance. The passed
        // context is used when there is no application context.
        if (OooO0O0 == null) {
            Context applicationContext =
                    (context.getApplicationContext() != null
                            ? context.getApplicationContext()
                            : context);
            OooO0O0 = new OooO0O0_2(applicationContext);
        }
        return OooO0O0;
    }
}
