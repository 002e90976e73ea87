/*
 * Callback contract for device-controller events. The OooOOO0 stub decodes Binder transactions 1
 * to 15 into these methods, and OooOO0O.o0000OoO sends an implementation to the remote side under
 * transaction 18.
 */
package com.google.android.gms.cast.internal;

import android.os.IInterface;

import com.google.android.gms.cast.ApplicationMetadata;

public interface OooOOO extends IInterface {
    void OooOO0(int value);

    void OooOO0O(int value);

    void OooOOO0(int value);

    void OooOOo0(int value);

    void Oooo0OO(String text, long value, int code);

    void OooooOO(String first, String second);

    void Oooooo(int value);

    void o000000O(String text, double value, boolean flag);

    void o00000O0(String text, long value);

    void o00000oO(int value);

    void o00000oo(zzab status);

    void o0000oo(String text, byte[] bytes);

    void o00Ooo(ApplicationMetadata applicationMetadata, String first, String second, boolean flag);

    void o0OOO0o(int value);

    void o0ooOO0(zza value);
}
