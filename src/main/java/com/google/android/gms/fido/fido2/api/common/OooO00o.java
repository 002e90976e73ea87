/*
 * Declares one method, getAlgoValue, which returns an algorithm value as an int.
 */
package com.google.android.gms.fido.fido2.api.common;

public interface OooO00o {
    int getAlgoValue();
}
