/*
 * Contract behind o00000's transaction codes: a long getter, a wrapper getter, five methods taking
 * a nullable Bundle and one taking a boolean. o0000Ooo implements all of them by forwarding to a
 * session.
 */
package com.google.android.gms.cast.framework;

import android.os.Bundle;
import android.os.IInterface;

import androidx.annotation.Nullable;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface o00000O0 extends IInterface {
    long OooO0O0();

    IObjectWrapper OooO00o();

    void o0000O(@Nullable Bundle bundle);

    void Ooooo00(@Nullable Bundle bundle);

    void OooOO0o(@Nullable Bundle bundle);

    void Oooo0oo(@Nullable Bundle bundle);

    void OooOo0o(@Nullable Bundle bundle);

    void OooOooo(boolean flag);
}
