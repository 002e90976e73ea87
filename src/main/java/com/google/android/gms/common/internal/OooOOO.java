package com.google.android.gms.common.internal;

/** {@link IAccountAccessor} under its other name. */
public interface OooOOO extends IAccountAccessor {}
