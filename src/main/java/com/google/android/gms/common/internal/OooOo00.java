/*
 * Callback interface whose three methods o0000OO0 invokes for incoming transaction codes 1, 2 and
 * 3, in declared order.
 */
package com.google.android.gms.common.internal;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;

import androidx.annotation.NonNull;

public interface OooOo00 extends IInterface {
    void oo000o(int i, @NonNull IBinder iBinder, @NonNull Bundle bundle);

    void OoooOOo(int i, @NonNull Bundle bundle);

    void o00oO0o(int i, IBinder iBinder, zzj connectionInfo);
}
