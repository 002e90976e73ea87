/*
 * Declares the read side of an asynchronous result: completion state, result or exception, and
 * listener methods that return the same task for chaining. In o00Oo0, the implementation here, the
 * listener methods without an executor run their listeners on the main-thread executor from
 * TaskExecutors.
 */
package com.google.android.gms.tasks;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.Executor;

public abstract class Task<TResult> extends OooO0o<TResult> {

  /** Whether the task completed without an exception and without being canceled. */
  public abstract boolean OooO();

  /** Whether the task has completed. */
  public abstract boolean OooO0oo();

  public abstract boolean isCanceled();

  @NonNull
  public abstract Task<TResult> addOnSuccessListener(@NonNull OnSuccessListener<? super TResult> listener);

  @NonNull
  public abstract Task<TResult> addOnFailureListener(@NonNull OnFailureListener listener);

  public abstract TResult getResult();

  @Nullable
  public abstract Exception getException();

  @NonNull
  public abstract Task<TResult> addOnCompleteListener(@NonNull OnCompleteListener<TResult> listener);

  @NonNull
  public abstract Task<TResult> addOnCompleteListener(@NonNull Executor executor, @NonNull OnCompleteListener<TResult> listener);
}
