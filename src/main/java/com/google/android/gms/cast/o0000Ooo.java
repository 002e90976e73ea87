package com.google.android.gms.cast;

import com.google.android.gms.cast.internal.zza;

/**
 * Posted by the listener stub: the device sent a status of the application; the Cast listener hears
 * that the application status changed.
 */
final class o0000Ooo implements Runnable {
   final o0000O OooOO0O;
   final zza OooOO0o;

   o0000Ooo(o0000O listener, zza status) {
      this.OooOO0O = listener;
      this.OooOO0o = status;
   }

   @Override
   public final void run() {
      OooO00o.OooO0o castListener = o0000OO0.OoooOo0(this.OooOO0O.OooO00o);
      if (castListener != null) {
         castListener.OooO0Oo();
      }
   }
}
