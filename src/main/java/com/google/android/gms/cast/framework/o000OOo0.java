/*
 * Contract behind o000OO00's codes 1 to 4: one int method, one two-string method, one method
 * taking a string plus LaunchOptions, and one single-string method.
 */
package com.google.android.gms.cast.framework;

import android.os.IInterface;

import com.google.android.gms.cast.LaunchOptions;

public interface o000OOo0 extends IInterface {
    void OooOOOo(int value);

    void o00000o0(String first, String second);

    void o0000O0O(String text, LaunchOptions launchOptions);

    void OoooOoO(String text);
}
