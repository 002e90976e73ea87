/*
 * Empty package-private t6 implementation that declares no members of its own.
 */
package com.google.android.gms.internal.cast;

final class ooooO0O0 implements t6 {
}
