package com.google.android.gms.cast;

/**
 * Posted by the listener stub: hands the device's new standby state (code 14) to the Cast listener.
 */
final class o000OO implements Runnable {
   final o0000O OooOO0O;
   final int OooOO0o;

   o000OO(o0000O listener, int state) {
      this.OooOO0O = listener;
      this.OooOO0o = state;
   }

   @Override
   public final void run() {
      OooO00o.OooO0o castListener = o0000OO0.OoooOo0(this.OooOO0O.OooO00o);
      if (castListener != null) {
         castListener.OooO0o(this.OooOO0o);
      }
   }
}
