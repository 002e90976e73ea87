/*
 * Callback for the remote-display client. On disconnect or on error, it logs the event, releases
 * the client's virtual display and completes the task source with a status. A disconnect uses
 * Status.OooOO0o; an error uses Status.OooOOO and puts the error code in the log.
 */
package com.google.android.gms.cast;

import com.google.android.gms.common.api.Status;

final class OooOOOO extends OooOo {
   final OooO OooO0O0;
   final com.google.android.gms.tasks.OooO OooO00o;

   OooOOOO(OooO client, com.google.android.gms.tasks.OooO taskSource) {
      // The superclass constructor takes an unused marker, so null is passed.
      super((OooOo00)null);
      this.OooO0O0 = client;
      this.OooO00o = taskSource;
   }

   @Override
   public final void OooO0OO() {
      OooO.OooOoo(this.OooO0O0).OooO00o("onDisconnected");
      OooO.OooOooO(this.OooO0O0);
      // The display is released before the task is completed.
      com.google.android.gms.common.api.internal.o00oO0o.OooO00o(Status.OooOO0o, this.OooO00o);
   }

   @Override
   public final void OooOO0O(int error) {
      OooO.OooOoo(this.OooO0O0).OooO00o("onError: %d", error);
      OooO.OooOooO(this.OooO0O0);
      com.google.android.gms.common.api.internal.o00oO0o.OooO00o(Status.OooOOO, this.OooO00o);
   }
}
