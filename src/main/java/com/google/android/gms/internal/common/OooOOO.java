/*
 * Base for read-only iterators: subclasses supply hasNext and next, while remove always throws
 * UnsupportedOperationException.
 */
package com.google.android.gms.internal.common;

import com.google.errorprone.annotations.DoNotCall;

import java.util.Iterator;

import org.jspecify.nullness.NullMarked;

@NullMarked
public abstract class OooOOO implements Iterator {
    protected OooOOO() {
    }

    @Override
    @Deprecated
    @DoNotCall("Always throws UnsupportedOperationException")
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
