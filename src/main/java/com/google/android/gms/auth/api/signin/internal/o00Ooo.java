/*
 * Client-side binder proxy for a sign-in service with two calls. Each call puts a callback and
 * sign-in options into a parcel and sends it under its own transaction code: 103 for OooOo and 102
 * for o0000OOO.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public final class o00Ooo extends com.google.android.gms.internal.auth_api.OooO00o implements IInterface {
   o00Ooo(IBinder binder) {
      // Ties this proxy to the given binder under the interface descriptor string, which both ends
      // must share.
      super(binder, "com.google.android.gms.auth.api.signin.internal.ISignInService");
   }

   public final void OooOo(o00Oo0 callbacks, GoogleSignInOptions options) throws RemoteException {
      Parcel parcel = this.OooOOoo();
      // The callback is written first and the options second, so the receiving side must read them
      // in that order.
      com.google.android.gms.internal.auth_api.OooO0o.OooO0Oo(parcel, callbacks);
      com.google.android.gms.internal.auth_api.OooO0o.OooO0OO(parcel, options);
      this.OooOo0(103, parcel);
   }

   public final void o0000OOO(o00Oo0 callbacks, GoogleSignInOptions options) throws RemoteException {
      Parcel parcel = this.OooOOoo();
      com.google.android.gms.internal.auth_api.OooO0o.OooO0Oo(parcel, callbacks);
      com.google.android.gms.internal.auth_api.OooO0o.OooO0OO(parcel, options);
      this.OooOo0(102, parcel);
   }
}
