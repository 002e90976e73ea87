/*
 * Provider stub implementation that forwards each o000000O call to the OooOo00 held in OooO00o.
 */
package com.google.android.gms.cast.framework;

import androidx.annotation.Nullable;

import com.google.android.gms.dynamic.IObjectWrapper;

final class o0000O0 extends o000000 {
    final OooOo00 OooO00o;

    o0000O0(OooOo00 provider, o0000oo marker) {
        this.OooO00o = provider;
    }

    @Override
    public final boolean OooO0o0() {
        return this.OooO00o.OooO0Oo();
    }

    @Override
    @Nullable
    public final IObjectWrapper OooOOOO(@Nullable String id) {
        // A null session from the provider becomes a null reply for code 1; otherwise the
        // session's own OooOOOO result is returned.
        OooOOO0 session = this.OooO00o.OooO00o(id);
        if (session == null) {
            return null;
        }
        return session.OooOOOO();
    }

    @Override
    public final String OooO00o() {
        return this.OooO00o.OooO0O0();
    }
}
