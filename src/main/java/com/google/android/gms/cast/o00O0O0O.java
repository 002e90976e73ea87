package com.google.android.gms.cast;

/**
 * Told of the connection state of a Cast API client (o0000OO0) when the device reports it.
 */
interface o00O0O0O {
   void OooO0OO(int state);
}
