/*
 * Empty final class with no fields or methods.
 */
package com.google.android.gms.cast.framework.media;

public final class o0000OO0 {}
