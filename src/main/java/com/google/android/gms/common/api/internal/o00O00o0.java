/*
 * Abstract base for an operation run against an API client. It holds a client id and declares
 * hooks for failing with a Status or an Exception, for running on a client and for reporting to a
 * tracker.
 */
package com.google.android.gms.common.api.internal;

import android.os.DeadObjectException;
import android.os.RemoteException;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.Status;

public abstract class o00O00o0 {
    public final int OooO00o;

    /**
     * Example: a DeadObjectException with message "gone" yields code 19 and the text
     * "DeadObjectException: gone". A null message appears as "null" through string concatenation.
     */
    static Status OooO0o0(RemoteException remoteException) {
        String simpleName = remoteException.getClass().getSimpleName();
        String localizedMessage = remoteException.getLocalizedMessage();
        return new Status(19, simpleName + ": " + localizedMessage);
    }

    public o00O00o0(int clientId) {
        this.OooO00o = clientId;
    }

    public abstract void OooO00o(@NonNull Status reason);

    public abstract void OooO0O0(@NonNull Exception reason);

    public abstract void OooO0OO(o0000Ooo<?> apiClient) throws DeadObjectException;

    public abstract void OooO0Oo(@NonNull o0OO00O results, boolean isApiTracker);

}
