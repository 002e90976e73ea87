/*
 * Moves a cursor between 0 and size and leaves the element lookup to the subclass's get. The
 * cursor sits between elements: next reads at position and then advances, while previous steps
 * back and then reads. Every change method throws.
 */
package com.google.android.gms.internal.fido;

import java.util.ListIterator;
import java.util.NoSuchElementException;

/** Read-only list iterator over the indexes 0..size-1 of a source; changes are refused. */
abstract class o00Oo0<E> implements ListIterator<E> {
    private final int size;
    private int position;

    o00Oo0(int size, int position) {
        // A position equal to size is allowed and starts the iterator at the end (size 3, position
        // 3 gives hasNext false); a negative or larger position throws.
        OooOOO0.OooO0o0(0, position, size);
        this.size = size;
        this.position = position;
    }

    /** The element at an index of the source. */
    abstract E get(int index);

    @Override
    public final boolean hasNext() {
        return position < size;
    }

    @Override
    public final E next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // Post-increment, so a next() followed by previous() returns the same element.
        return get(position++);
    }

    @Override
    public final boolean hasPrevious() {
        return position > 0;
    }

    @Override
    public final E previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        return get(--position);
    }

    @Override
    public final int nextIndex() {
        return position;
    }

    @Override
    public final int previousIndex() {
        // Gives -1 when the cursor is at the start.
        return position - 1;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void set(E e) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void add(E e) {
        throw new UnsupportedOperationException();
    }
}
