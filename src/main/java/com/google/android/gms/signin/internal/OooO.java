/*
 * Callback interface through which a sign-in result arrives as a zak.
 */
package com.google.android.gms.signin.internal;

import android.os.IInterface;

public interface OooO extends IInterface {
    void OoooO0(zak response);
}
