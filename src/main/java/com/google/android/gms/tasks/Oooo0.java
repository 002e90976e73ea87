package com.google.android.gms.tasks;

import androidx.annotation.NonNull;

/** Internal callback interface for when a task is completed. */
interface Oooo0<TResult> {

  /**
   * Called when the {@link Task} completed.
   *
   * @param task the task that is completed
   */
  void OooO00o(@NonNull Task<TResult> task);
}
