/*
 * Runs a call whose outcome goes to the task source given at construction. Failures reported as a
 * status are wrapped in ApiException before they fail the task. Running the call hands the client
 * to the subclass and turns any exception it throws into a task failure.
 */
package com.google.android.gms.common.api.internal;

import android.os.DeadObjectException;
import android.os.RemoteException;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

/**
 * A call that reports its outcome on a task source.
 */
abstract class o00oOoo<T> extends o0000O {
    protected final com.google.android.gms.tasks.OooO<T> OooO0O0;

    public o00oOoo(int featureId, com.google.android.gms.tasks.OooO<T> taskCompletionSource) {
        super(featureId);
        this.OooO0O0 = taskCompletionSource;
    }

    @Override
    public final void OooO00o(@NonNull Status status) {
        OooO0O0.OooO0Oo(new ApiException(status));
    }

    @Override
    public final void OooO0O0(@NonNull Exception exception) {
        OooO0O0.OooO0Oo(exception);
    }

    @Override
    public final void OooO0OO(o0000Ooo<?> client) throws DeadObjectException {
        try {
            // Lets the compiler accept the checked catch clauses below.
            if (false) {
                throw (DeadObjectException) null;
            }
            OooO0oo(client);
        } catch (DeadObjectException e) {
            // A dead binder fails the task with a converted status and is then rethrown to the
            // caller.
            OooO00o(o00O00o0.OooO0o0(e));
            throw e;
        } catch (RemoteException e) {
            // Other remote exceptions only fail the task and are not rethrown.
            OooO00o(o00O00o0.OooO0o0(e));
        } catch (RuntimeException e) {
            // Runtime exceptions fail the task as they are, without conversion to a status.
            OooO0O0.OooO0Oo(e);
        }
    }

    protected abstract void OooO0oo(o0000Ooo<?> client);
}
