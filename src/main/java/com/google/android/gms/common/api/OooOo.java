/*
 * An empty final class with no fields or methods.
 */
package com.google.android.gms.common.api;

public final class OooOo {}
