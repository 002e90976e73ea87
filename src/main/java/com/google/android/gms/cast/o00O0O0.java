package com.google.android.gms.cast;

/**
 * Marks the private constructor of OooO00o.OooO0OO_2 that its builder calls; never created.
 */
final class o00O0O0 {
   private o00O0O0() {
   }
}
