/*
 * Empty final class that only declares that it implements OooO0O0_2.
 */
package com.google.android.gms.auth.api.signin.internal;

public final class OooOO0 implements com.google.android.gms.auth.api.signin.OooO0O0_2 {}
