/*
 * Registration call that runs the callable obtained from the builder it was built with, passing in
 * the client and a Void task source; the holder, features, flag and code go to the superclass
 * unchanged.
 */
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.Feature;

final class o000O0 extends Oooo0<com.google.android.gms.common.api.OooO00o.OooO0O0_2, Object> {
    final o000oOoO.OooO00o OooO0o0;

    o000O0(o000oOoO.OooO00o builder, OooOOOO holder, Feature[] features, boolean flag, int code) {
        super(holder, features, flag, code);
        this.OooO0o0 = builder;
    }

    @Override
    protected final void OooO0Oo(com.google.android.gms.common.api.OooO00o.OooO0O0_2 client,
            com.google.android.gms.tasks.OooO<Void> taskSource) {
        try {
            // The callable is reached through a static accessor on the stored builder, and a
            // RemoteException it throws becomes a task failure instead of propagating.
            o000oOoO.OooO00o.OooO0oO(this.OooO0o0).OooO00o(client, taskSource);
        } catch (android.os.RemoteException e) {
            // A failed binder call fails the task, as TaskApiCall does.
            taskSource.OooO0Oo(new com.google.android.gms.common.api.ApiException(new com.google.android.gms.common.api.Status(8, e.toString())));
        }
    }
}
