package com.google.android.gms.common.util;

/** A clock. */
public interface OooO0OO_2 {
    /** The current wall-clock time in milliseconds. */
    long OooO00o();
}
