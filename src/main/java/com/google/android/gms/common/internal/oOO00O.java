package com.google.android.gms.common.internal;

/**
 * This interface declares no methods.
 */
public interface oOO00O {
}
