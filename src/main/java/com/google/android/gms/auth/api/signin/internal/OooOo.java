/*
 * Shared base for the sign-in service operations. It passes
 * com.google.android.gms.auth.api.OooO00o.OooO0OO and the client to the superclass, and OooO00o
 * casts its argument to OooOOO before delegating.
 */
package com.google.android.gms.auth.api.signin.internal;

abstract class OooOo extends com.google.android.gms.common.api.internal.OooO0o {
    public OooOo(com.google.android.gms.common.api.OooO0o client) {
        super(com.google.android.gms.auth.api.OooO00o.OooO0OO, client);
    }

    @Override
    public final void OooO00o(Object obj) {
        super.OooO00o((com.google.android.gms.common.api.OooOOO) obj);
    }
}
