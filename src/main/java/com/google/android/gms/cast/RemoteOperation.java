/*
 * Wraps an OooO so that, when run with a client and a task source, it hands both, wrapped in an
 * OooOOOO, to the client's service call o0000Oo0.
 */
package com.google.android.gms.cast;

public final class RemoteOperation implements com.google.android.gms.common.api.internal.o0OoOo0 {
   public final OooO callback;

   public RemoteOperation(OooO owner) {
      this.callback = owner;
   }

   @Override
   public final void OooO00o(Object client, Object completionSource) throws android.os.RemoteException {
      OooO owner = this.callback;
      // client must be an o00O00o0, otherwise this cast throws ClassCastException; the service
      // comes from its OooOoo0().
      com.google.android.gms.common.internal.OooO0o gmsClient = (com.google.android.gms.internal.cast.o00O00o0)client;
      com.google.android.gms.tasks.OooO source = (com.google.android.gms.tasks.OooO)completionSource;
      // Pairs owner with source so the remote call can report back through them.
      OooOOOO stopCallback = new OooOOOO(owner, source);
      ((com.google.android.gms.internal.cast.o00O0O0) gmsClient.OooOoo0()).o0000Oo0(stopCallback);
   }
}
