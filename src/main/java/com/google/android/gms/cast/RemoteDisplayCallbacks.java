/*
 * Every callback here runs throw null, which raises a NullPointerException, so only a subclass
 * that overrides a method receives that event.
 */
package com.google.android.gms.cast;

public class RemoteDisplayCallbacks {
   public void onDisconnected() {
      throw null;
   }

   public void onError(int code) {
      throw null;
   }

   public void onSessionChanged(int code) {
      throw null;
   }

   public void onStatusChanged(int code) {
      throw null;
   }
}
