/*
 * Wraps a discovery-manager binder as a client proxy, passing its interface descriptor to the base
 * class.
 */
package com.google.android.gms.cast.framework;

import android.os.IBinder;

/** Client proxy for the IDiscoveryManager binder. */
public final class o00O0O extends com.google.android.gms.internal.cast.OooO00o implements o00Oo0 {
    o00O0O(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.cast.framework.IDiscoveryManager");
    }
}
