/*
 * Runnable that delivers a text message to the callback registered for its namespace on the
 * listener's client. When no callback is registered, the message is logged and dropped.
 */
package com.google.android.gms.cast;

public final class o0000O0O implements Runnable {
   public final o0000O OooOO0O;
   public final String OooOO0o;
   public final String OooOOO0;

   public o0000O0O(o0000O listener, String namespace, String message) {
      this.OooOO0O = listener;
      this.OooOO0o = namespace;
      this.OooOOO0 = message;
   }

   @Override
   public final void run() {
      o0000O listener = this.OooOO0O;
      String namespace = this.OooOO0o;
      String message = this.OooOOO0;
      OooO00o.OooO callback;
      // Look up the callback registered for this namespace.
      synchronized(listener.OooO00o.Oooo00O) {
         // Only the map lookup holds Oooo00O's lock; the callback is invoked after the lock is
         // released.
         callback = (OooO00o.OooO)listener.OooO00o.Oooo00O.get(namespace);
      }

      if (callback != null) {
         // The first argument is whatever OoooOoO returns for the client, followed by the
         // namespace and message text.
         callback.OooO00o(o0000OO0.OoooOoO(listener.OooO00o), namespace, message);
      } else {
         o0000OO0.OoooOoo().OooO00o("Discarded message for unknown namespace '%s'", namespace);
      }
   }
}
