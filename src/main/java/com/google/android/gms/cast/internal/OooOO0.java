/*
 * Callback contract for receiving one Bundle, implemented by the OooO stub.
 */
package com.google.android.gms.cast.internal;

import android.os.Bundle;
import android.os.IInterface;

public interface OooOO0 extends IInterface {
    void o0O0O00(Bundle bundle);
}
