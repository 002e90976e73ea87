package com.google.android.gms.cast.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class ListenerRemoteCall implements RemoteCall {
    public final String[] scopes;
    public final o00000 client;

    public ListenerRemoteCall(o00000 client, String[] scopes) {
        this.client = client;
        this.scopes = scopes;
    }

    /**
     * Asks the connected Cast service to unsubscribe from the given namespaces. o000000
     * is handed the task source to complete.
     */
    @Override
    public final void accept(Object anyClient, Object completionSource) throws RemoteException {
        o00000 client = this.client;
        String[] scopes = this.scopes;
        // anyClient must be a o00000O0, or the cast throws ClassCastException.
        o00000O0 serviceClient = (o00000O0) anyClient;
        o000000 taskBundleCallback = new o000000(client, (com.google.android.gms.tasks.OooO) completionSource);
        ((OooOOOO) serviceClient.getService()).o0000OOo(taskBundleCallback, scopes);
    }
}
