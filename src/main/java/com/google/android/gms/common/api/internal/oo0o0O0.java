package com.google.android.gms.common.api.internal;

/**
 * Has no members; it only marks the constructor of {@link o00O0OO} as called from inside this
 * package, and receives null.
 */
final class oo0o0O0 {
}
