/*
 * Handles the finish of a stop Task for a CastRemoteDisplayLocalService. It logs through the
 * service's static OooO0o, reports a failure to any callbacks with a Status, and then clears the
 * service state through OooO0o0 whatever the outcome.
 */
package com.google.android.gms.cast;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

final class StopCompleteListener implements OnCompleteListener<Void> {
   final CastRemoteDisplayLocalService service;

   StopCompleteListener(CastRemoteDisplayLocalService service) {
      this.service = service;
   }

   @Override
   public final void onComplete(Task<Void> task) {
      // A false OooO() sends control to the failure branch.
      if (!task.OooO()) {
         CastRemoteDisplayLocalService.OooO0o(this.service, "Unable to stop the remote display, result unsuccessful");
         CastRemoteDisplayLocalService.OooO00o callbacks = (CastRemoteDisplayLocalService.OooO00o)CastRemoteDisplayLocalService.OooO0Oo(this.service).get();
         // The reference may hold null, so the failure Status is sent only when callbacks are
         // present.
         if (callbacks != null) {
            Status status = new Status(2202);
            callbacks.OooO0O0(status);
         }
      } else {
         CastRemoteDisplayLocalService.OooO0o(this.service, "remote display stopped");
      }

      // Runs on both the failure and the success path, so the cleanup happens in either case.
      CastRemoteDisplayLocalService.OooO0o0(this.service, null);
   }
}
