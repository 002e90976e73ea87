/*
 * Empty final class; OooOo00's constructor accepts one as an argument but ignores it.
 */
package com.google.android.gms.auth.api.signin;

public final class OooOOOO {}
