/*
 * Implements the t6 marker interface and holds no fields or methods.
 */
package com.google.android.gms.internal.cast;

final class oOo0000O implements t6 {
}
