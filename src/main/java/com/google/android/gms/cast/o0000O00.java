/*
 * Runnable that hands a zzab, captured on the callback thread, to o0000OO0.OooOoo0 for the
 * listener's client when o0000O posts it.
 */
package com.google.android.gms.cast;

import com.google.android.gms.cast.internal.zzab;

public final class o0000O00 implements Runnable {
   public final o0000O OooOO0O;
   public final zzab OooOO0o;

   public o0000O00(o0000O listener, zzab update) {
      this.OooOO0O = listener;
      this.OooOO0o = update;
   }

   @Override
   public final void run() {
      o0000O listener = this.OooOO0O;
      zzab update = this.OooOO0o;
      o0000OO0.OooOoo0(listener.OooO00o, update);
   }
}
