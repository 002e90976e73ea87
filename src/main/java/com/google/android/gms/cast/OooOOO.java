/*
 * Client builder for the CastRemoteDisplay API. It creates an o00O00o0 connection client from the
 * context, looper, settings, callbacks and listener, and does not pass on the options argument.
 */
package com.google.android.gms.cast;

import android.content.Context;
import android.os.Looper;

final class OooOOO extends com.google.android.gms.common.api.OooO00o.OooO00o_2 {
   @Override
   public final com.google.android.gms.common.api.OooO00o.OooOO0 OooO00o(Context context, Looper looper,
         com.google.android.gms.common.internal.OooO settings, Object options,
         com.google.android.gms.common.api.OooO0o.OooO00o callbacks,
         com.google.android.gms.common.api.OooO0o.OooO0O0_2 listener) {
      return new com.google.android.gms.internal.cast.o00O00o0(context, looper, settings, callbacks, listener);
   }

}
