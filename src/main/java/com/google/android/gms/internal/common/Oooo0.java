/*
 * Handler subclass that adds nothing beyond the Looper-bound constructors, with or without a
 * Callback.
 */
package com.google.android.gms.internal.common;

import android.os.Handler;
import android.os.Looper;

public class Oooo0 extends Handler {
    public Oooo0(Looper looper) {
        super(looper);
    }

    public Oooo0(Looper looper, Callback callback) {
        super(looper, callback);
    }
}
