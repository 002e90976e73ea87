/*
 * Stateless remote call, shared through one instance, that calls OooO0OO on the cast client's
 * service interface and then completes the task with null.
 */
package com.google.android.gms.cast;

public final class o000000O implements com.google.android.gms.common.api.internal.o0OoOo0 {
   public static final o000000O OooO00o = new o000000O();

   private o000000O() {
   }

   @Override
   public final void OooO00o(Object castClient, Object result) throws android.os.RemoteException {
      com.google.android.gms.common.internal.OooO0o client = (com.google.android.gms.cast.internal.o000OO)castClient;
      com.google.android.gms.tasks.OooO completion = (com.google.android.gms.tasks.OooO)result;
      int sdkVersion = o0000OO0.OooOOO;
      ((com.google.android.gms.cast.internal.OooOO0O)client.OooOoo0()).OooO0OO();
      // The task is completed only after the service call returns, so a RemoteException leaves it
      // uncompleted here.
      completion.OooO0OO(null);
   }
}
