package com.google.android.gms.internal.common;

import java.util.Arrays;
import java.util.Objects;

/** Collects elements for an immutable list, growing its array as needed. */
public class OooO0O0_2 {

    Object[] OooO00o;
    int OooO0O0;

    OooO0O0_2(int initialCapacity) {
        this.OooO00o = new Object[initialCapacity];
        this.OooO0O0 = 0;
    }

    /** Adds a non-null element. */
    public OooO0O0_2 OooO00o(Object element) {
        Objects.requireNonNull(element);
        if (OooO0O0 == OooO00o.length) {
            OooO00o = Arrays.copyOf(OooO00o, Math.max(OooO00o.length * 2, OooO0O0 + 1));
        }
        OooO00o[OooO0O0++] = element;
        return this;
    }
}
