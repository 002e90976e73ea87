/*
 * Empty class; o000O0Oo's constructor accepts an instance of it but does not keep it.
 */
package com.google.android.gms.cast.framework;

public final class o000O0 {
}
