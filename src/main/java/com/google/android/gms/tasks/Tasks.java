package com.google.android.gms.tasks;

import androidx.annotation.NonNull;

/**
 * Static helper methods for working with {@link Task}.
 */
public final class Tasks {

  /**
   * Already failed, so listeners added later still run.
   */
  @NonNull
  public static <TResult> Task<TResult> forException(@NonNull Exception e) {
    o00Oo0<TResult> task = new o00Oo0<>();
    task.OooOO0o(e);
    return task;
  }
}
