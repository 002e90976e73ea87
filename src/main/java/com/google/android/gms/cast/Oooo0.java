/*
 * Runnable for CastRemoteDisplayLocalService. When run, it logs whether the service has been
 * started, then calls stopSelf if it has not.
 */
package com.google.android.gms.cast;

final class Oooo0 implements Runnable {
   final CastRemoteDisplayLocalService OooOO0O;

   Oooo0(CastRemoteDisplayLocalService service) {
      this.OooOO0O = service;
   }

   @Override
   public final void run() {
      CastRemoteDisplayLocalService service = this.OooOO0O;
      boolean started = CastRemoteDisplayLocalService.OooO(service);
      StringBuilder sb = new StringBuilder();
      sb.append("onCreate after delay. The local service been started: ");
      sb.append(started);
      CastRemoteDisplayLocalService.OooO0o(service, sb.toString());
      service = this.OooOO0O;
      // The started flag is read again here instead of reusing the logged value, so the stop check
      // uses the state at this moment.
      if (!CastRemoteDisplayLocalService.OooO(service)) {
         CastRemoteDisplayLocalService.OooO0oO(service, "The local service has not been been started, stopping it");
         service.stopSelf();
      }
   }
}
