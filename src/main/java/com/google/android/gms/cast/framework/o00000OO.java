/*
 * Empty class; o0000Ooo's constructor accepts an instance of it but does not keep it.
 */
package com.google.android.gms.cast.framework;

public final class o00000OO {
}
