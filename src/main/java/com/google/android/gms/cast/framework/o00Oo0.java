package com.google.android.gms.cast.framework;

import android.os.IInterface;

/** The discovery manager of the Play Services module (IDiscoveryManager), handed out by ICastContext; o00O0O is its proxy. */
public interface o00Oo0 extends IInterface {
}
