package com.google.android.gms.common.internal;

/** A listener told about a pending result turned into a task. */
interface o0000O00 {}
