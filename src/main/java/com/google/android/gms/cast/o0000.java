/*
 * Runnable that holds a listener and a status code; when run, it passes the code to OooO0O0 on
 * whatever o0000OO0.OoooOo0 returns for the listener's client.
 */
package com.google.android.gms.cast;

public final class o0000 implements Runnable {
   public final o0000O OooOO0O;
   public final int OooOO0o;

   public o0000(o0000O listener, int statusCode) {
      this.OooOO0O = listener;
      this.OooOO0o = statusCode;
   }

   @Override
   public final void run() {
      o0000O listener = this.OooOO0O;
      int statusCode = this.OooOO0o;
      o0000OO0.OoooOo0(listener.OooO00o).OooO0O0(statusCode);
   }
}
