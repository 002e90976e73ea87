package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.Feature;

final class o00O0000 extends oo000o {
    final oo000o.OooO00o OooO0Oo;

    o00O0000(oo000o.OooO00o builder, Feature[] features, boolean flag, int code) {
        super(features, flag, code);
        this.OooO0Oo = builder;
    }

    @Override
    protected final void OooO0O0(com.google.android.gms.common.api.OooO00o.OooO0O0_2 client,
            com.google.android.gms.tasks.OooO taskSource) throws android.os.DeadObjectException {
        // The raw task source passes unchecked, together with the client, to the builder's OooO0o
        // accessor.
        try {
            oo000o.OooO00o.OooO0o(this.OooO0Oo).OooO00o(client, taskSource);
        } catch (android.os.DeadObjectException e) {
            // The service died: the connection hears it and reconnects.
            throw e;
        } catch (android.os.RemoteException e) {
            // Any other failed binder call fails the task, as TaskApiCall does.
            taskSource.OooO0Oo(new com.google.android.gms.common.api.ApiException(new com.google.android.gms.common.api.Status(8, e.toString())));
        }
    }
}
