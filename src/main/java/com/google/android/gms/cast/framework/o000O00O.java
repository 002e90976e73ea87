/*
 * Relays cast callbacks to a group of listeners stored on an OooO0o session. Every method copies
 * the collection returned by OooO0o.OooOoO into a new HashSet, then calls the same method with the
 * same argument on each element of the copy. OooO0O0 also passes the code to the session before
 * the fan-out.
 */
package com.google.android.gms.cast.framework;

import androidx.annotation.Nullable;

import com.google.android.gms.cast.ApplicationMetadata;
import com.google.android.gms.cast.OooO00o;

import java.util.HashSet;
import java.util.Iterator;

final class o000O00O extends OooO00o.OooO0o {
    final OooO0o OooO00o;

    o000O00O(OooO0o session, o000O00 marker) {
        this.OooO00o = session;
    }

    @Override
    public final void OooO0O0(int i) {
        // Session first: OooOoOO and then OooO0oo receive the code, and listeners run only after
        // both calls return.
        OooO0o.OooOoOO(OooO00o, i);
        OooO00o.OooO0oo(i);
        // Iterating a copy means changes to the original collection during the loop do not affect
        // this pass; they apply from the next callback. The HashSet also drops duplicates and
        // gives no fixed call order.
        Iterator it = new HashSet(OooO0o.OooOoO(OooO00o)).iterator();
        while (it.hasNext()) {
            ((OooO00o.OooO0o) it.next()).OooO0O0(i);
        }
    }

    @Override
    public final void OooO0OO(@Nullable ApplicationMetadata applicationMetadata) {
        // A null metadata value is passed through to each listener unchanged.
        Iterator it = new HashSet(OooO0o.OooOoO(OooO00o)).iterator();
        while (it.hasNext()) {
            ((OooO00o.OooO0o) it.next()).OooO0OO(applicationMetadata);
        }
    }

    @Override
    public final void OooO0Oo() {
        Iterator it = new HashSet(OooO0o.OooOoO(OooO00o)).iterator();
        while (it.hasNext()) {
            ((OooO00o.OooO0o) it.next()).OooO0Oo();
        }
    }

    @Override
    public final void OooO0o(int i) {
        Iterator it = new HashSet(OooO0o.OooOoO(OooO00o)).iterator();
        while (it.hasNext()) {
            ((OooO00o.OooO0o) it.next()).OooO0o(i);
        }
    }

    @Override
    public final void OooO0oO() {
        Iterator it = new HashSet(OooO0o.OooOoO(OooO00o)).iterator();
        while (it.hasNext()) {
            ((OooO00o.OooO0o) it.next()).OooO0oO();
        }
    }

    @Override
    public final void OooO00o(int i) {
        Iterator it = new HashSet(OooO0o.OooOoO(OooO00o)).iterator();
        while (it.hasNext()) {
            ((OooO00o.OooO0o) it.next()).OooO00o(i);
        }
    }
}
