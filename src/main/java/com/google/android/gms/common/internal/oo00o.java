/*
 * Binder proxy for the IAccountAccessor interface. getAccount sends the parcel from OooOo0 with
 * the number 2 through OooOOoo and reads an Account back with Account.CREATOR.
 */
package com.google.android.gms.common.internal;

import android.accounts.Account;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class oo00o extends com.google.android.gms.internal.common.OooO00o implements OooOOO {
    oo00o(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.common.internal.IAccountAccessor");
    }

    @Override
    public final Account getAccount() throws RemoteException {
        Parcel reply = OooOOoo(2, OooOo0());
        Account account = (Account) com.google.android.gms.internal.common.OooOo.OooO00o(reply, Account.CREATOR);
        // The reply is recycled only after the Account has been read out of it.
        reply.recycle();
        return account;
    }
}
