package com.google.android.gms.tasks;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

/**
 * OooO0O0 runs commands inline, on whichever thread calls execute.
 */
public final class TaskExecutors {

  // posts to the main thread
  @NonNull
  public static final Executor OooO00o = new o00O0O();

  // runs on the calling thread
  static final Executor OooO0O0 = new o0OoOo0();
}
