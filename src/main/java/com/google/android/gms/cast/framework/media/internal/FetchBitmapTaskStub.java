/*
 * Turns an IBinder into an IFetchBitmapTask. A binder whose local interface matches returns that
 * object directly, and any other binder is wrapped in a FetchBitmapTaskProxy.
 */
package com.google.android.gms.cast.framework.media.internal;

import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.internal.cast.o00oO0o;

public abstract class FetchBitmapTaskStub extends o00oO0o implements IFetchBitmapTask {
    public static IFetchBitmapTask asInterface(IBinder iBinder) {
        // A null binder yields null rather than a proxy.
        if (iBinder == null) {
            return null;
        }
        // This descriptor is the same one the proxy sends, so the lookup finds a local object only
        // for this interface.
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.cast.framework.media.internal.IFetchBitmapTask");
        if (queryLocalInterface instanceof IFetchBitmapTask) {
            return (IFetchBitmapTask) queryLocalInterface;
        }
        return new FetchBitmapTaskProxy(iBinder);
    }

    protected FetchBitmapTaskStub() {
        super(null);
    }
}
