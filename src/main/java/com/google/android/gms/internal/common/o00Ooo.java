/*
 * Keeps a cursor between 0 and the size: next reads at the cursor and then advances, previous
 * steps back and then reads. Subclasses supply only OooO00o to fetch by index.
 */
package com.google.android.gms.internal.common;

import java.util.NoSuchElementException;

import org.jspecify.nullness.NullMarked;

// Index-based list iterator over a fixed size.
@NullMarked
abstract class o00Ooo extends OooOOOO {
    private final int OooOO0O;
    private int OooOO0o;

    protected abstract Object OooO00o(int index);

    protected o00Ooo(int size, int position) {
        o00O0O.OooO0O0(position, size, "index");
        this.OooOO0O = size;
        // A position equal to size is allowed here and puts the cursor after the last element.
        this.OooOO0o = position;
    }

    @Override
    public final boolean hasNext() {
        return this.OooOO0o < this.OooOO0O;
    }

    @Override
    public final boolean hasPrevious() {
        return this.OooOO0o > 0;
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        int i = this.OooOO0o;
        // With the cursor at 2, next returns element 2 and leaves the cursor at 3, so a following
        // previous returns element 2 again.
        this.OooOO0o = i + 1;
        return OooO00o(i);
    }

    @Override
    public final Object previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        int index = this.OooOO0o - 1;
        this.OooOO0o--;
        return OooO00o(index);
    }

    @Override
    public final int nextIndex() {
        return this.OooOO0o;
    }

    @Override
    public final int previousIndex() {
        // Returns -1 when the cursor is at the start.
        return this.OooOO0o - 1;
    }
}
