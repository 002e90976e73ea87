/*
 * Declares a binder interface that returns an Account, plus a Stub whose asInterface returns a
 * same-process implementation directly and otherwise wraps the binder in an oo00o.
 */
package com.google.android.gms.common.internal;

import android.accounts.Account;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import androidx.annotation.NonNull;

public interface IAccountAccessor extends IInterface {

    @NonNull
    Account getAccount() throws RemoteException;

    abstract class Stub extends com.google.android.gms.internal.common.OooOo00 implements IAccountAccessor {


        @NonNull
        public static IAccountAccessor asInterface(@NonNull IBinder iInspecIbinder) {
            // A null binder yields null, despite the @NonNull annotation.
            if (iInspecIbinder == null) {
                return null;
            } else {
                IInterface iInterface = iInspecIbinder
                        .queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");

                // queryLocalInterface gives a non-null result only for a binder living in this
                // process under this descriptor.
                if (iInterface instanceof IAccountAccessor) {
                    return (IAccountAccessor) iInterface;
                } else {
                    return new oo00o(iInspecIbinder);
                }
            }
        }

        protected Stub() {
            super(null);
        }
    }
}
