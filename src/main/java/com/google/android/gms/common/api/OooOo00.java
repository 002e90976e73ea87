/*
 * An empty abstract class whose type R must extend OooOOO.
 */
package com.google.android.gms.common.api;

public abstract class OooOo00<R extends OooOOO> {}
