package com.google.android.gms.common.api.internal;

import android.os.DeadObjectException;
import android.os.RemoteException;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.api.OooOOO;
import com.google.android.gms.common.api.Status;

/**
 * A call of an API made through a {@link com.google.android.gms.common.api.OooO0o}: it runs on the
 * API's client and is itself the pending result of the call.
 */
public abstract class OooO0o<R extends OooOOO, A extends com.google.android.gms.common.api.OooO00o.OooO0O0_2>
        extends BasePendingResult<R> {
    private final com.google.android.gms.common.api.OooO00o.OooO0OO_2<A> OooOOo;
    @Nullable
    private final com.google.android.gms.common.api.OooO00o<?> OooOOoo;

    @SuppressWarnings("unchecked")
    protected OooO0o(@NonNull com.google.android.gms.common.api.OooO00o<?> api,
                     @NonNull com.google.android.gms.common.api.OooO0o client) {
        super(com.google.android.gms.common.internal.o000oOoO.OooOO0(client, "GoogleApiClient must not be null"));
        com.google.android.gms.common.internal.o000oOoO.OooOO0(api, "Api must not be null");
        this.OooOOo = (com.google.android.gms.common.api.OooO00o.OooO0OO_2<A>) api.OooO0O0();
        this.OooOOoo = api;
    }

    /** Makes the call on the client. */
    protected abstract void OooOOOo(@NonNull A client) throws RemoteException;

    /** Runs the call; a failure of the service becomes the failed result. */
    public final void OooOOo0(@NonNull A client) throws DeadObjectException {
        try {
            OooOOOo(client);
        } catch (DeadObjectException e) {
            OooOo00(e);
            throw e;
        } catch (RemoteException e) {
            OooOo00(e);
        }
    }

    /** The key of the client the call runs on. */
    @NonNull
    public final com.google.android.gms.common.api.OooO00o.OooO0OO_2<A> OooOOoo() {
        return OooOOo;
    }

    /** The API of the call, or null. */
    @Nullable
    public final com.google.android.gms.common.api.OooO00o<?> OooOo0() {
        return OooOOoo;
    }

    /** Sets the result handed over by the client's callback. */
    @SuppressWarnings("unchecked")
    public void OooO00o(@NonNull Object result) {
        super.OooO00o((R) result);
    }

    /** Fails the call with a status, which must not be a success. */
    public final void OooOo0o(@NonNull Status status) {
        com.google.android.gms.common.internal.o000oOoO.OooO0O0(!status.OooOo0o(), "Failed result must not be success");
        OooO00o(OooO0o(status));
    }

    private void OooOo00(RemoteException e) {
        OooOo0o(new Status(8, e.getLocalizedMessage(), null));
    }
}
