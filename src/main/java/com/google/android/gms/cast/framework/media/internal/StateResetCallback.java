/*
 * Forwards each of the five overridden OooO.OooO00o callbacks to the owning o0ooOOo by calling its
 * OooOO0o with false, so all five events are handled the same way.
 */
package com.google.android.gms.cast.framework.media.internal;

import com.google.android.gms.cast.framework.media.OooO;

final class StateResetCallback extends OooO.OooO00o {
    /**
     * Receiver of every forwarded call; final, so it is fixed once built.
     */
    final o0ooOOo owner;

    StateResetCallback(o0ooOOo owner, NoOpMarker listener) {
        this.owner = owner;
    }

    @Override // com.google.android.gms.cast.framework.media.OooO.OooO00o
    public final void OooO00o() {
        // The argument is always false, whichever callback fires.
        this.owner.OooOO0o(false);
    }

    @Override // com.google.android.gms.cast.framework.media.OooO.OooO00o
    public final void OooO0OO() {
        this.owner.OooOO0o(false);
    }

    @Override // com.google.android.gms.cast.framework.media.OooO.OooO00o
    public final void OooO0Oo() {
        this.owner.OooOO0o(false);
    }

    @Override // com.google.android.gms.cast.framework.media.OooO.OooO00o
    public final void OooO0o0() {
        this.owner.OooOO0o(false);
    }

    @Override // com.google.android.gms.cast.framework.media.OooO.OooO00o
    public final void OooO0oO() {
        // Same forwarding as the other four overrides.
        this.owner.OooOO0o(false);
    }
}
