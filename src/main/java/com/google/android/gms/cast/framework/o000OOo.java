/*
 * Listener contract with a wrapper getter and nine callbacks. Each callback takes an
 * IObjectWrapper first, and seven of them add a second argument: an int in four, a String in two
 * and a boolean in one.
 */
package com.google.android.gms.cast.framework;

import android.os.IInterface;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface o000OOo extends IInterface {
    IObjectWrapper OooO0O0();

    void OooOoo(IObjectWrapper wrapper, int value);

    void Oooo000(IObjectWrapper wrapper, int value);

    void OoooO0O(IObjectWrapper wrapper, String text);

    void OoooOOO(IObjectWrapper wrapper, int value);

    void Ooooooo(IObjectWrapper wrapper, String text);

    void o00000(IObjectWrapper wrapper);

    void o00000OO(IObjectWrapper wrapper, int value);

    void o00000Oo(IObjectWrapper wrapper);

    void o0ooOOo(IObjectWrapper wrapper, boolean flag);
}
