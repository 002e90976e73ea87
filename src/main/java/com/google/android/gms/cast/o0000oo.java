package com.google.android.gms.cast;

/**
 * Posted by the listener stub: hands the device's new active input state (code 1) to the Cast listener.
 */
final class o0000oo implements Runnable {
   final o0000O OooOO0O;
   final int OooOO0o;

   o0000oo(o0000O listener, int state) {
      this.OooOO0O = listener;
      this.OooOO0o = state;
   }

   @Override
   public final void run() {
      OooO00o.OooO0o castListener = o0000OO0.OoooOo0(this.OooOO0O.OooO00o);
      if (castListener != null) {
         castListener.OooO00o(this.OooOO0o);
      }
   }
}
