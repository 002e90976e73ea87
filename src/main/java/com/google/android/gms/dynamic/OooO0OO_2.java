package com.google.android.gms.dynamic;

import android.os.IBinder;

/** Proxy of a wrapper that lives behind a binder of another process. */
public final class OooO0OO_2 extends com.google.android.gms.internal.common.OooO00o implements OooO00o {
    OooO0OO_2(IBinder remote) {
        super(remote, "com.google.android.gms.dynamic.IObjectWrapper");
    }
}
