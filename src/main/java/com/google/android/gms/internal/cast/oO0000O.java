/*
 * Declares a final, package-private class implementing t6 with no members of its own.
 */
package com.google.android.gms.internal.cast;

final class oO0000O implements t6 {
}
