/*
 * Each step looks up the registration under the key in the client's map. When the key is missing,
 * the check returns false, the features are null and running the operation completes the task with
 * false.
 */
package com.google.android.gms.common.api.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.Feature;

/**
 * Task API operation that removes the registration stored under a listener key.
 */
public final class o00O00OO extends o00oOoo<Boolean> {
    public final OooOOOO.OooO00o<?> OooO0OO;

    public o00O00OO(OooOOOO.OooO00o<?> key, com.google.android.gms.tasks.OooO<Boolean> taskSource) {
        super(4, taskSource);
        this.OooO0OO = key;
    }

    @Override
    public final boolean OooO0o(o0000Ooo<?> client) {
        o000O00 registration = (o000O00) client.OooOo0o().get(OooO0OO);
        return registration != null && registration.OooO00o.OooO0o();
    }

    @Override
    @Nullable
    public final Feature[] OooO0oO(o0000Ooo<?> client) {
        o000O00 registration = (o000O00) client.OooOo0o().get(OooO0OO);
        if (registration == null)
            return null;
        return registration.OooO00o.OooO0OO();
    }

    @Override
    public final void OooO0oo(o0000Ooo<?> client) {
        // remove rather than get, so a second removal with the same key finds nothing and
        // completes with false.
        o000O00 registration = (o000O00) client.OooOo0o().remove(OooO0OO);
        if (registration != null) {
            registration.OooO0O0.OooO0O0(client.OooOo00(), OooO0O0);
            // On a hit, the unregister call gets the task source and this method does not complete
            // the task itself; only the miss path below sets false.
            registration.OooO00o.OooO00o();
            return;
        }
        OooO0O0.OooO0o0(false);
    }

    @Override
    public final void OooO0Oo(@NonNull o0OO00O tracker, boolean flag) {
    }
}
