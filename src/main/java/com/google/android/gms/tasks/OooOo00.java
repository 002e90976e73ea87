/*
 * Filters a completed task and, for a failure, schedules a OooOOOO runnable on the stored
 * executor. The task is skipped when OooO() reports success or when it was canceled, so only tasks
 * that finished with an exception reach the listener.
 */
package com.google.android.gms.tasks;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;

/** Dispatches a failed, not canceled task to an {@link OnFailureListener} on an executor. */
final class OooOo00<TResult> implements Oooo0<TResult> {

  private final Executor OooO00o;

  private final Object        OooO0O0 = new Object();
  @Nullable
  @GuardedBy("mLock")
  private OnFailureListener OooO0OO;

  public OooOo00(@NonNull Executor executor, @NonNull OnFailureListener listener) {
    this.OooO0OO = listener;
    this.OooO00o = executor;
  }

  @Override
  public final void OooO00o(@NonNull Task<TResult> task) {
    // Both tests run before the lock is taken; a canceled task goes to neither the success nor the
    // failure listener.
    if (task.OooO() || task.isCanceled()) {
      return;
    }
    synchronized (OooO0O0) {
      if (OooO0OO == null) {
        return;
      }
    }
    // Scheduling happens outside the lock; the runnable checks the listener again when it actually
    // runs.
    OooO00o.execute(new OooOOOO(this, task));
  }

  // listener accessor
  static OnFailureListener OooO0O0(OooOo00 dispatcher) {
    return dispatcher.OooO0OO;
  }

  // lock accessor
  static Object OooO0OO(OooOo00 dispatcher) {
    return dispatcher.OooO0O0;
  }
}
