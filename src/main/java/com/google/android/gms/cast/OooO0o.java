/*
 * Deprecated marker interface with no methods.
 */
package com.google.android.gms.cast;

@Deprecated
public interface OooO0o {
}
