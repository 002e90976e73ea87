/*
 * Session proxy stub that passes every o00000O0 call straight to the OooOOO0 held in OooO00o,
 * adding no checks or state.
 */
package com.google.android.gms.cast.framework;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

final class o0000Ooo extends o00000 {
    final OooOOO0 OooO00o;

    o0000Ooo(OooOOO0 session, o00000OO marker) {
        this.OooO00o = session;
    }

    @Override
    public final IObjectWrapper OooO00o() {
        // The wrapper holds the session itself, not this proxy.
        return ObjectWrapper.wrap(this.OooO00o);
    }

    @Override
    public final long OooO0O0() {
        return this.OooO00o.OooO0O0();
    }

    @Override
    public final void OooOO0o(@Nullable Bundle bundle) {
        // The names cross here: OooOO0o forwards to the session's OooOO0O, while OooOo0o below
        // forwards to OooOO0o. Match methods by these calls rather than by their names.
        this.OooO00o.OooOO0O(bundle);
    }

    @Override
    public final void OooOo0o(@Nullable Bundle bundle) {
        this.OooO00o.OooOO0o(bundle);
    }

    @Override
    public final void OooOooo(boolean flag) {
        this.OooO00o.OooO00o(flag);
    }

    @Override
    public final void Oooo0oo(@Nullable Bundle bundle) {
        this.OooO00o.OooOO0(bundle);
    }

    @Override
    public final void Ooooo00(@Nullable Bundle bundle) {
        this.OooO00o.OooO(bundle);
    }

    @Override
    public final void o0000O(@Nullable Bundle bundle) {
        this.OooO00o.OooOOO0(bundle);
    }
}
