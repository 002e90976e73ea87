package com.google.android.gms.common.api.internal;

import androidx.annotation.NonNull;

/**
 * A call body that gets the client and the task source it must complete.
 */
public interface o0OoOo0<T, U> {

    /**
     * Performs this operation on the given arguments.
     *
     * @param client the client to use in the API call.
     * @param taskCompletionSource the task to set the result on.
     */
    void OooO00o(@NonNull T client, @NonNull U taskCompletionSource) throws android.os.RemoteException;
}
