/*
 * Chainable adder on top of OooO0O0_2: both methods pass elements one at a time to the parent's
 * OooO00o and return this.
 */
package com.google.android.gms.internal.common;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.Iterator;

public final class OooO0o extends OooO0O0_2 {
    @CanIgnoreReturnValue
    public final OooO0o OooO0OO(Object obj) {
        super.OooO00o(obj);
        return this;
    }

    @CanIgnoreReturnValue
    public final OooO0o OooO0Oo(Iterator it) {
        while (it.hasNext()) {
            Object element = it.next();
            super.OooO00o(element);
        }
        return this;
    }

    OooO0o(int i) {
        super(4);
    }
}
