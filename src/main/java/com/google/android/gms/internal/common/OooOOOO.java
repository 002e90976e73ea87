/*
 * Read-only list iterator: navigation is left to subclasses such as o00Ooo, while add and set,
 * like the inherited remove, always throw UnsupportedOperationException.
 */
package com.google.android.gms.internal.common;

import com.google.errorprone.annotations.DoNotCall;

import java.util.ListIterator;

import org.jspecify.nullness.NullMarked;

@NullMarked
public abstract class OooOOOO extends OooOOO implements ListIterator {
    protected OooOOOO() {
    }

    @Override
    @Deprecated
    @DoNotCall("Always throws UnsupportedOperationException")
    public final void add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    @DoNotCall("Always throws UnsupportedOperationException")
    public final void set(Object obj) {
        throw new UnsupportedOperationException();
    }
}
