/*
 * Builds the client for remote display options: it copies the configuration int into a Bundle and
 * hands that to the internal cast client, along with the device and callbacks from the options.
 */
package com.google.android.gms.cast;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

final class CastClientFactory2 extends com.google.android.gms.common.api.OooO00o.OooO00o_2 {
   @Override
   public final com.google.android.gms.common.api.OooO00o.OooOO0 OooO00o(Context context, Looper looper, com.google.android.gms.common.internal.OooO clientSettings, Object options, com.google.android.gms.common.api.OooO0o.OooO00o connectionCallbacks, com.google.android.gms.common.api.OooO0o.OooO0O0_2 failedListener) {
      // options must be a CastRemoteDisplayHolder.OooO00o, otherwise this cast throws ClassCastException.
      CastRemoteDisplayHolder.OooO00o castOptions = (CastRemoteDisplayHolder.OooO00o)options;
      Bundle extras = new Bundle();
      // The client receives the configuration only through this "configuration" key in extras; the
      // device and callbacks are passed as separate constructor arguments.
      extras.putInt("configuration", castOptions.OooOOO0);
      return new com.google.android.gms.internal.cast.oo00o(context, looper, clientSettings, castOptions.OooOO0O, extras, castOptions.OooOO0o, connectionCallbacks, failedListener);
   }
}
