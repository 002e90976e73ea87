package com.google.android.gms.internal.cast;

import android.os.IBinder;

/** Base of the cast proxies that call a service interface through its binder: the shared proxy base under this package's name. */
public class OooO00o extends com.google.android.gms.internal.base.OooO00o {

    protected OooO00o(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}
