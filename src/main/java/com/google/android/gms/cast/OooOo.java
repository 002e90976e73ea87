/*
 * Abstract base for callbacks. Three of its methods throw UnsupportedOperationException, so a
 * subclass overrides only the callbacks it expects to receive.
 */
package com.google.android.gms.cast;

import android.view.Surface;

abstract class OooOo extends com.google.android.gms.internal.cast.o00O0 {
   /**
    * The marker parameter is ignored.
    */
   OooOo(OooOo00 marker) {
   }

   @Override
   public void OooO00o() {
      throw new UnsupportedOperationException();
   }

   @Override
   public void Oooo0o(boolean enabled) {
      throw new UnsupportedOperationException();
   }

   @Override
   public void o0OO00O(int width, int height, Surface surface) {
      throw new UnsupportedOperationException();
   }
}
