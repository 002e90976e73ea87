/*
 * Declares no members; CastOptionsBuilder's constructor takes one and ignores it.
 */
package com.google.android.gms.cast;

public final class CastConstantsHolder {
}
