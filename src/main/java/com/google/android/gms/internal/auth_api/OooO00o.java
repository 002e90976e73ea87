package com.google.android.gms.internal.auth_api;

import android.os.IBinder;

/** Base of the auth proxies that call a service through its binder (the shared proxy base). */
public class OooO00o extends com.google.android.gms.internal.base.OooO00o {
    protected OooO00o(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}
