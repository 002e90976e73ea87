/*
 * Posts each command to a handler bound to the main looper, so commands run later on the main
 * thread and never inline, even when execute is called from the main thread.
 */
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

import vendor.shared.android.services.internal.os.LooperHandler;

/** Executor that posts to the main thread. */
final class o00O0O implements Executor {

  private final Handler OooOO0O = new LooperHandler(Looper.getMainLooper());

  public o00O0O(){

  }
  @Override
  public final void execute(@NonNull Runnable command) {
    OooOO0O.post(command);
  }
}
