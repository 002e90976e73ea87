/*
 * Removal-side counterpart of o000O0: it runs a callable from the same kind of builder with the
 * client and a Boolean task source, and turns a binder failure into a failed task.
 */
package com.google.android.gms.common.api.internal;

final class o000O0Oo extends o0ooOOo<com.google.android.gms.common.api.OooO00o.OooO0O0_2, Object> {
    final o000oOoO.OooO00o OooO0O0;

    o000O0Oo(o000oOoO.OooO00o builder, OooOOOO.OooO00o key) {
        super(key);
        this.OooO0O0 = builder;
    }

    @Override
    protected final void OooO0O0(com.google.android.gms.common.api.OooO00o.OooO0O0_2 client,
            com.google.android.gms.tasks.OooO<Boolean> taskSource) {
        try {
            // Uses the builder's OooO0oo accessor rather than the OooO0oO used by o000O0, so one
            // builder supplies both halves of the pair.
            o000oOoO.OooO00o.OooO0oo(this.OooO0O0).OooO00o(client, taskSource);
        } catch (android.os.RemoteException e) {
            // A failed binder call fails the task, as TaskApiCall does.
            taskSource.OooO0Oo(new com.google.android.gms.common.api.ApiException(new com.google.android.gms.common.api.Status(8, e.toString())));
        }
    }
}
