package com.google.android.gms.tasks;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

/** Executor that runs commands on the calling thread. */
final class o0OoOo0 implements Executor {

  @Override
  public final void execute(@NonNull Runnable command) {
    // Runs inline, so the listener executes on the dispatching thread.
    command.run();
  }
}
