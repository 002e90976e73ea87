/*
 * Null-tolerant equality: the same reference or two nulls count as equal, a null first argument
 * against a non-null one does not, and otherwise a's equals decides.
 */
package com.google.android.gms.internal.common;

import javax.annotation.CheckForNull;

import org.jspecify.nullness.NullMarked;

@NullMarked
public final class o0OoOo0 extends o000oOoO {
    public static boolean OooO00o(@CheckForNull Object a, @CheckForNull Object b) {
        if (a != b) {
            if (a == null) {
                return false;
            }
            if (!a.equals(b)) {
                return false;
            }
        }
        return true;
    }
}
