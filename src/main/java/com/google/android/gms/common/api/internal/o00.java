package com.google.android.gms.common.api.internal;

import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.zav;
import com.google.android.gms.signin.internal.zak;

import java.util.Set;

/**
 * Takes the answer of the sign-in service for a connection that needs the user's account and
 * hands the account accessor and scopes (or the failure) to the connection's callback.
 */
public final class o00 extends com.google.android.gms.signin.internal.OooO0o {
    private final Handler OooOO0O;
    private final Set<Scope> OooOO0o;
    private final o000OOo0 OooOOO0;

    public o00(@NonNull Handler handler, @NonNull Set<Scope> scopes, @NonNull o000OOo0 callback) {
        this.OooOO0O = handler;
        this.OooOO0o = scopes;
        this.OooOOO0 = callback;
    }

    /** The sign-in answer arrives on a binder thread; it is handled on the handler's thread. */
    @Override
    public final void OoooO0(zak response) {
        OooOO0O.post(new o000OO00(this, response));
    }

    @WorkerThread
    static void o0000Oo0(o00 coordinator, zak response) {
        ConnectionResult result = response.OooOO0o();
        if (!result.OooOo00()) {
            coordinator.OooOOO0.OooO0O0(result);
            return;
        }
        zav resolved = com.google.android.gms.common.internal.o000oOoO.OooO(response.OooOOO0());
        ConnectionResult accountResult = resolved.OooOO0o();
        if (!accountResult.OooOo00()) {
            coordinator.OooOOO0.OooO0O0(accountResult);
            return;
        }
        coordinator.OooOOO0.OooO0OO(resolved.OooOOO0(), coordinator.OooOO0o);
    }
}
