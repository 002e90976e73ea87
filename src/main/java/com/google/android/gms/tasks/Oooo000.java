/*
 * Schedules a OooOo runnable on the stored executor only when OooO() reports success, that is,
 * completed with no exception and not canceled. Failed and canceled tasks stop here, so each
 * outcome reaches only the listener types that match it.
 */
package com.google.android.gms.tasks;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;

/** Dispatches a successful task to an {@link OnSuccessListener} on an executor. */
final class Oooo000<TResult> implements Oooo0<TResult> {

  private final Executor OooO00o;

  private final Object        OooO0O0 = new Object();
  @Nullable
  @GuardedBy("mLock")
  private OnSuccessListener<? super TResult> OooO0OO;

  public Oooo000(@NonNull Executor executor, @NonNull OnSuccessListener<? super TResult> listener) {
    this.OooO0OO = listener;
    this.OooO00o = executor;
  }

  @Override
  public final void OooO00o(@NonNull Task<TResult> task) {
    // For the o00Oo0 task a null result still passes, since OooO() looks only at the completion,
    // cancel and exception state.
    if (!task.OooO()) {
      return;
    }
    synchronized (OooO0O0) {
      if (OooO0OO == null) {
        return;
      }
    }
    OooO00o.execute(new OooOo(this, task));
  }

  // listener accessor
  static OnSuccessListener OooO0O0(Oooo000 dispatcher) {
    return dispatcher.OooO0OO;
  }

  // lock accessor
  static Object OooO0OO(Oooo000 dispatcher) {
    return dispatcher.OooO0O0;
  }
}
