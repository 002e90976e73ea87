/*
 * Both the check and the features are taken from the stored register call. Running the operation
 * invokes that call with the client and the task source, then records the whole registration in
 * the client's map.
 */
package com.google.android.gms.common.api.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.Feature;

/**
 * Task API operation that runs a registration and remembers it under its listener key.
 */
public final class o00O00O extends o00oOoo<Void> {
    public final o000O00 OooO0OO;

    public o00O00O(o000O00 registration, com.google.android.gms.tasks.OooO<Void> taskSource) {
        // o00O00OO passes 4 in the same slot.
        super(3, taskSource);
        this.OooO0OO = registration;
    }

    @Override
    public final boolean OooO0o(o0000Ooo<?> client) {
        return this.OooO0OO.OooO00o.OooO0o();
    }

    @Override
    @Nullable
    public final Feature[] OooO0oO(o0000Ooo<?> client) {
        return this.OooO0OO.OooO00o.OooO0OO();
    }

    @Override
    public final void OooO0oo(o0000Ooo<?> client) {
        OooO0OO.OooO00o.OooO0Oo(client.OooOo00(), OooO0O0);
        final OooOOOO.OooO00o listenerKey = OooO0OO.OooO00o.OooO0O0();
        // The put happens only after the register call returns without throwing; with a null key
        // nothing is stored, so o00O00OO can never find that registration.
        if (listenerKey != null)
            client.OooOo0o().put(listenerKey, OooO0OO);
    }

    @Override
    public final void OooO0Oo(@NonNull o0OO00O tracker, boolean flag) {
    }
}
