/*
 * Holds one task's state behind a single lock: a completed flag, a canceled flag, a result and an
 * exception. Completion methods set that state under the lock and then, outside it, drain the
 * o000oOoO queue of dispatchers. Listener methods enqueue a dispatcher and drain only if the task
 * is already complete. Each dispatcher then uses OooO() and isCanceled() to decide whether its
 * listener applies.
 */
package com.google.android.gms.tasks;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

import javax.annotation.concurrent.GuardedBy;

import com.google.android.gms.common.internal.Preconditions;

/** Task implementation backing {@link TaskCompletionSource}. */
final class o00Oo0<TResult> extends Task<TResult> {

  // whether the task has completed
  private       boolean                 OooO0OO;

  // whether the task was canceled
  private volatile boolean                 OooO0Oo;

  // result of a successful completion
  @Nullable
  @GuardedBy("mLock")
  private TResult OooO0o0;

  // exception of a failed completion
  @GuardedBy("mLock")
  private Exception                     OooO0o;

  private final Object                          OooO00o              = new Object();

  private final o000oOoO<TResult> OooO0O0 = new o000oOoO<>();

  // throws unless the task has completed
  @GuardedBy("mLock")
  private final void OooOOOo() {
    Preconditions.OooOO0o(OooO0OO, "Task is not yet complete");
  }

  // throws if the task has already completed
  @GuardedBy("mLock")
  private final void OooOOo() {
    if (OooO0OO) {
      throw DuplicateTaskCompletionException.of(this);
    }
  }

  // throws if the task was canceled
  @GuardedBy("mLock")
  private final void OooOOo0() {
    if (OooO0Oo) {
      throw new CancellationException("Task is already canceled.");
    }
  }

  // runs queued listeners if the task has completed
  private final void OooOOoo() {
    synchronized (OooO00o) {
      if (!OooO0OO) {
        // Before completion nothing is drained; queued entries wait until a completion method
        // drains the queue.
        return;
      }
    }
    OooO0O0.OooO0O0(this);
  }

  @Override
  public final boolean OooO() {
    synchronized (OooO00o) {
      // For example, after setResult(null) this returns true, after setException(e) it returns
      // false, and before completion it returns false.
      return OooO0OO && !OooO0Oo && OooO0o == null;
    }
  }

  public final TResult getResult() {
    synchronized (OooO00o) {
      // Order matters: an incomplete task throws first, then a canceled one, then a stored
      // exception is rethrown wrapped in RuntimeExecutionException; only after that is the result,
      // possibly null, returned.
      OooOOOo();
      OooOOo0();

      if (OooO0o != null) {
        throw new RuntimeExecutionException(OooO0o);
      }
      return OooO0o0;
    }
  }

  @Nullable
  public final Exception getException() {
    synchronized (OooO00o) {
      return OooO0o;
    }
  }

  @Override
  public final boolean OooO0oo() {
    synchronized (OooO00o) {
      return OooO0OO;
    }
  }

  public final void  OooOO0o(@NonNull Exception exception) {
    Preconditions.checkNotNull(exception, "Exception must not be null");

    synchronized (OooO00o) {
      // A second completion throws DuplicateTaskCompletionException before any state changes, so
      // the first outcome is kept.
      OooOOo();
      OooO0OO = true;
      this.OooO0o = exception;
    }

    // Draining after the lock is released keeps listener dispatch and executor calls out of the
    // task's lock.
    OooO0O0.OooO0O0(this);
  }

  public final boolean OooOOO(@NonNull Exception exception) {
    Preconditions.checkNotNull(exception, "Exception must not be null");

    synchronized (OooO00o) {
      // The try variants return false instead of throwing; e.g. trySetResult(a) then
      // trySetException(e) returns true then false and leaves result a in place.
      if (OooO0OO) {
        return false;
      }
      OooO0OO = true;
      this.OooO0o = exception;
    }

    OooO0O0.OooO0O0(this);
    return true;
  }

  public final void OooOOO0(@Nullable TResult result) {
    synchronized (OooO00o) {
      OooOOo();
      OooO0OO = true;
      this.OooO0o0 = result;
    }

    OooO0O0.OooO0O0(this);
  }

  public final boolean OooOOOO(@Nullable TResult result) {
    synchronized (OooO00o) {
      if (OooO0OO) {
        return false;
      }
      OooO0OO = true;
      this.OooO0o0 = result;
    }

    OooO0O0.OooO0O0(this);
    return true;
  }

  @NonNull
  public final Task<TResult> addOnCompleteListener(@NonNull OnCompleteListener<TResult> listener) {
    Executor executor = TaskExecutors.OooO00o;
    // The dispatcher is queued before completion is checked, so if the task completes in between,
    // its own drain picks the entry up or OooOOoo's drain does.
    OooO0O0.OooO00o(new OooOOO<>(executor, listener));
    OooOOoo();

    return this;
  }

  @NonNull
  public final Task<TResult> addOnFailureListener(@NonNull OnFailureListener listener) {
    OooOO0(TaskExecutors.OooO00o, listener);
    return this;
  }

  @NonNull
  public final Task<TResult> addOnSuccessListener(@NonNull OnSuccessListener<? super TResult> listener) {
    OooOO0O(TaskExecutors.OooO00o, listener);
    return this;
  }

  // failure listener on the given executor
  @NonNull
  public final Task<TResult> OooOO0(@NonNull Executor executor,@NonNull OnFailureListener listener) {
    OooO0O0.OooO00o(new OooOo00<>(executor, listener));
    OooOOoo();
    return this;
  }

  // success listener on the given executor
  @NonNull
  public final Task<TResult> OooOO0O(@NonNull Executor executor,@NonNull OnSuccessListener<? super TResult> listener) {
    OooO0O0.OooO00o(new Oooo000<>(executor, listener));
    OooOOoo();
    return this;
  }

  @NonNull
  public final Task<TResult> addOnCompleteListener(
      @NonNull Executor executor, @NonNull OnCompleteListener<TResult> listener) {
    OooO0O0.OooO00o(new OooOOO<>(executor, listener));
    OooOOoo();
    return this;
  }

  @Override
  public final boolean isCanceled() {
    return OooO0Oo;
  }

}
