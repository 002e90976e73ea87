/*
 * Implements o0000O00 with no members; Oooo0 keeps one shared instance.
 */
package com.google.android.gms.common.internal;

final class o00000OO implements o0000O00 {
}
