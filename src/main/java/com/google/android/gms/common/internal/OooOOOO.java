/*
 * Binder interface with a single cancel call that takes no arguments and returns nothing.
 */
package com.google.android.gms.common.internal;

import android.os.IInterface;

public interface OooOOOO extends IInterface {
    void cancel();
}
