/*
 * Client builder that turns API options into a cast client. The options object is cast to
 * OooO00o.OooO0OO_2 and checked with a "required" message. Four of its fields are then passed,
 * along with the context, looper, settings and both listeners, to the o000OO constructor.
 */
package com.google.android.gms.cast;

import android.content.Context;
import android.os.Looper;

final class o00000OO extends com.google.android.gms.common.api.OooO00o.OooO00o_2 {
   @Override
   public final com.google.android.gms.common.api.OooO00o.OooOO0 OooO00o(Context context, Looper looper,
         com.google.android.gms.common.internal.OooO settings, Object options,
         com.google.android.gms.common.api.OooO0o.OooO00o callbacks,
         com.google.android.gms.common.api.OooO0o.OooO0O0_2 failureListener) {
      // Options of any other type raise a ClassCastException here.
      OooO00o.OooO0OO_2 castOptions = (OooO00o.OooO0OO_2)options;
      com.google.android.gms.common.internal.o000oOoO.OooOO0(castOptions, "Setting the API options is required.");
      return new com.google.android.gms.cast.internal.o000OO(context, looper, settings, castOptions.OooOO0O, castOptions.OooOOO, castOptions.OooOOO0, castOptions.OooOOOO, callbacks, failureListener);
   }
}
