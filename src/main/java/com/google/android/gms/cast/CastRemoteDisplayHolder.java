package com.google.android.gms.cast;

/**
 * Declares no members; it exists only as a type.
 */
public final class CastRemoteDisplayHolder {
}
