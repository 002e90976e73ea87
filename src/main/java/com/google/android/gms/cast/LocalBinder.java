/*
 * A Binder that only holds the CastRemoteDisplayLocalService it was created with.
 */
package com.google.android.gms.cast;

import android.os.Binder;

import androidx.annotation.VisibleForTesting;

@VisibleForTesting
final class LocalBinder extends Binder {
   final CastRemoteDisplayLocalService service;

   LocalBinder(CastRemoteDisplayLocalService service) {
      this.service = service;
   }
}
