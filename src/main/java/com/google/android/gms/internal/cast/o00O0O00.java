package com.google.android.gms.internal.cast;

import android.os.IInterface;
import android.view.Surface;

/**
 * ICastRemoteDisplayCallbacks: what the remote display service reports to its client about the
 * session (o00O0 receives these calls).
 */
public interface o00O0O00 extends IInterface {

    /** The session is up: the size of the remote display and the surface to draw it on. */
    void o0OO00O(int width, int height, Surface surface);

    /** The session failed with this error code. */
    void OooOO0O(int error);

    /** The session ended. */
    void OooO0OO();

    void OooO00o();

    void Oooo0o(boolean enabled);
}
