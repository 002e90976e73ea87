/*
 * Runnable that sets the client's state to 3 through Oooo0oo and then passes its stored int to
 * OooO0OO of each o00O0O0O in the client's listener list.
 */
package com.google.android.gms.cast;

import java.util.List;

public final class o0000O0 implements Runnable {
   public final o0000O OooOO0O;
   public final int OooOO0o;

   public o0000O0(o0000O listener, int state) {
      this.OooOO0O = listener;
      this.OooOO0o = state;
   }

   @Override
   public final void run() {
      o0000O listener = this.OooOO0O;
      int state = this.OooOO0o;
      // The state is changed before any listener is notified, so listeners already see state 3.
      o0000OO0.Oooo0oo(listener.OooO00o, 3);
      // Notify every registered listener while holding the list's lock.
      synchronized (o0000OO0.Ooooo0o(listener.OooO00o)) {
         for (o00O0O0O registered : (List<o00O0O0O>) o0000OO0.Ooooo0o(listener.OooO00o)) {
            registered.OooO0OO(state);
         }
      }
   }
}
