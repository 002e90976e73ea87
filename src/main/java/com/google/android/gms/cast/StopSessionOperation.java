/*
 * Runs a stop request against the client's service: it passes owner.OooOOOO to o0000OoO, calls
 * o0000OOo, and then passes null to the task source's OooO0OO.
 */
package com.google.android.gms.cast;

public final class StopSessionOperation implements com.google.android.gms.common.api.internal.o0OoOo0 {
   public final o0000OO0 operation;

   public StopSessionOperation(o0000OO0 owner) {
      this.operation = owner;
   }

   @Override
   public final void OooO00o(Object client, Object completionSource) throws android.os.RemoteException {
      o0000OO0 owner = this.operation;
      // client must be an o000OO, or this cast throws ClassCastException.
      com.google.android.gms.common.internal.OooO0o gmsClient = (com.google.android.gms.cast.internal.o000OO)client;
      com.google.android.gms.tasks.OooO source = (com.google.android.gms.tasks.OooO)completionSource;
      ((com.google.android.gms.cast.internal.OooOO0O) gmsClient.OooOoo0()).o0000OoO(owner.OooOOOO);
      ((com.google.android.gms.cast.internal.OooOO0O) gmsClient.OooOoo0()).o0000OOo();
      // Reached only after both service calls return; a RemoteException from either of them
      // propagates and skips this step.
      source.OooO0OO(null);
   }
}
