package com.google.android.gms.internal.cast;

/** Watches whether the device has a network; o00 starts it once and asks it. */
interface o0O0ooO {
    /** Starts watching. */
    void zza();

    /** Whether a network is connected now. */
    boolean OooO0O0();
}
