/*
 * Empty class with no members; o00000 accepts an instance in its constructor but does not keep it.
 */
package com.google.android.gms.internal.cast;

public final class o000000O {
}
