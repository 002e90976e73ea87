/*
 * Empty final class; o000000O's constructor takes one and ignores it.
 */
package com.google.android.gms.cast.framework.media;

public final class o000000 {}
