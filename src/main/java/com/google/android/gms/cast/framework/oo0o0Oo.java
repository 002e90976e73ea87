package com.google.android.gms.cast.framework;

import android.os.IInterface;

/** The session manager of the Play Services module (ISessionManager), handed out by ICastContext; o0OO00O is its proxy. */
public interface oo0o0Oo extends IInterface {
}
