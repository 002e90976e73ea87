/*
 * Marker interface with no methods.
 */
package com.google.android.gms.common.api.internal;

public interface o00O0O {
}
