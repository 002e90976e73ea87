/*
 * A final class with no members, tagged only by the t6 marker.
 */
package com.google.android.gms.internal.cast;

final class o0OO000o implements t6 {
}
