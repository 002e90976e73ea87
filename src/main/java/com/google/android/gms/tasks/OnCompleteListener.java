package com.google.android.gms.tasks;

import androidx.annotation.NonNull;

/** Listener interface for use with {@link Task#addOnCompleteListener}. */
public interface OnCompleteListener<TResult> {

  /**
   * Called when the {@link Task} completed.
   *
   * @param task the task completed.
   */
  void onComplete(@NonNull Task<TResult> task);
}
