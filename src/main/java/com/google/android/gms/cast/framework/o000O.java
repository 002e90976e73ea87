/*
 * Listener contract with a wrapper getter and two no-argument callbacks, dispatched by o000O0O0.
 */
package com.google.android.gms.cast.framework;

import android.os.IInterface;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface o000O extends IInterface {
    IObjectWrapper OooO0O0();

    void OooO0o0();

    void OooO00o();
}
