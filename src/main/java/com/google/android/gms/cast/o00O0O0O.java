package com.google.android.gms.cast;

/**
 * Told of the connection of a Cast API client (o0000OO0) to its device: connected, failed,
 * suspended (OooO0OO, with the state the device reports) or disconnected.
 */
public abstract class o00O0O0O {
    public void OooO00o() {
    }

    public void OooO0O0(int statusCode) {
    }

    public void OooO0OO(int state) {
    }

    public void OooO0Oo(int statusCode) {
    }
}
