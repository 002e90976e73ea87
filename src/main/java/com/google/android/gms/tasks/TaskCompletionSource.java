/*
 * Producer side of a task: owns one o00Oo0 and forwards each setter to it, while getTask() exposes
 * that same object as a Task. The set methods throw on a second completion, and the try methods
 * return false instead.
 */
package com.google.android.gms.tasks;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TaskCompletionSource<TResult> {

  // the task this source completes
  private final o00Oo0<TResult> OooO00o;

  public TaskCompletionSource() {
    this.OooO00o = new o00Oo0<>();
  }

  public void setException(@NonNull Exception e) {
    OooO00o.OooOO0o(e);
  }

  public void setResult(@Nullable TResult result) {
    OooO00o.OooOOO0(result);
  }

  public boolean trySetException(@NonNull Exception e) {
    return OooO00o.OooOOO(e);
  }

  public boolean trySetResult(@Nullable TResult result) {
    return OooO00o.OooOOOO(result);
  }

  @NonNull
  public Task<TResult> getTask() {
    return OooO00o;
  }
}
