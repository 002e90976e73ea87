/*
 * Wraps a session-manager binder as a client proxy, passing its interface descriptor to the base
 * class.
 */
package com.google.android.gms.cast.framework;

import android.os.IBinder;

/** Client proxy for the ISessionManager binder. */
public final class o0OO00O extends com.google.android.gms.internal.cast.OooO00o implements oo0o0Oo {
    o0OO00O(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.cast.framework.ISessionManager");
    }
}
