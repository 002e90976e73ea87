/*
 * Empty class; o0000O0's constructor accepts an instance of it but does not keep it.
 */
package com.google.android.gms.cast.framework;

public final class o0000oo {
}
