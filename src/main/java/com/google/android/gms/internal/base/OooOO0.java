package com.google.android.gms.internal.base;

import android.os.Handler;
import android.os.Looper;

/** A {@link Handler} on the given looper. */
public class OooOO0 extends Handler {
    public OooOO0(Looper looper) {
        super(looper);
    }
}
