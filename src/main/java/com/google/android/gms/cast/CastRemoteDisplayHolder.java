package com.google.android.gms.cast;

/**
 * The CastRemoteDisplay API's holder: the options its clients are built with.
 */
public final class CastRemoteDisplayHolder {

    /** The device the display goes to, the session's callbacks and the display configuration. */
    public static final class OooO00o {
        final CastDevice OooOO0O;
        final RemoteDisplayCallbacks OooOO0o;
        final int OooOOO0;

        public OooO00o(CastDevice device, RemoteDisplayCallbacks callbacks, int configuration) {
            this.OooOO0O = device;
            this.OooOO0o = callbacks;
            this.OooOOO0 = configuration;
        }
    }
}
