/*
 * Final class that declares no fields, constructors or methods.
 */
package com.google.android.gms.cast.framework;

public final class o000O0o {
}
