package com.google.android.gms.internal.cast;

import android.os.Handler;
import android.os.Looper;

/**
 * Handler of the cast code, bound to the looper it is given.
 */
public class o00O0OO extends Handler {

    public o00O0OO(Looper looper) {
        super(looper);
    }
}
