package com.google.android.gms.cast.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class ScopedRemoteCall implements RemoteCall {
    public final String[] scopes;
    public final CastApiImpl client;

    public ScopedRemoteCall(CastApiImpl client, String[] scopes) {
        this.client = client;
        this.scopes = scopes;
    }

    /**
     * Asks the connected Cast service to subscribe to the given namespaces. ScopedCallback is
     * handed the task source to complete.
     */
    @Override
    public final void accept(Object anyClient, Object completionSource) throws RemoteException {
        CastApiImpl client = this.client;
        String[] scopes = this.scopes;
        // anyClient must be a CastServiceClient, or the cast throws ClassCastException.
        CastServiceClient serviceClient = (CastServiceClient) anyClient;
        ScopedCallback callback = new ScopedCallback(client, (TaskCompletionSource) completionSource);
        ((CastServiceProxy) serviceClient.getService()).subscribeNamespaces(callback, scopes);
    }
}
