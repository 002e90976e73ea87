package com.google.android.gms.common.api;

/** An object bound to one API, with options of type O. */
public interface HasApiKey<O> {}
