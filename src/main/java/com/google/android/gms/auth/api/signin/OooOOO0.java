/*
 * Declares an empty final class with no state or behavior.
 */
package com.google.android.gms.auth.api.signin;

public final class OooOOO0 {}
