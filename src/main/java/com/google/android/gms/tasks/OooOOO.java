/*
 * Pairs an OnCompleteListener with the executor it should run on and, when the task's queue
 * drains, hands the task to a OooOOO0 runnable on that executor. The runnable reaches the listener
 * and lock through the two static accessors, so the null check here and the call there use the
 * same lock.
 */
package com.google.android.gms.tasks;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;

/** Dispatches completion of a task to an {@link OnCompleteListener} on an executor. */
final class OooOOO<TResult> implements Oooo0<TResult> {

  private final Executor OooO00o;

  private final Object        OooO0O0 = new Object();
  @Nullable
  @GuardedBy("mLock")
  private OnCompleteListener<TResult> OooO0OO;

  public OooOOO(@NonNull Executor executor, @NonNull OnCompleteListener<TResult> listener) {
    this.OooO00o = executor;
    this.OooO0OO = listener;
  }

  @Override
  public final void OooO00o(@NonNull Task<TResult> task) {
    synchronized (OooO0O0) {
      if (OooO0OO == null) {
        return;
      }
    }
    OooO00o.execute(new OooOOO0(this, task));
  }

  // listener accessor
  static OnCompleteListener OooO0O0(OooOOO dispatcher) {
    return dispatcher.OooO0OO;
  }

  // lock accessor
  static Object OooO0OO(OooOOO dispatcher) {
    return dispatcher.OooO0O0;
  }
}
