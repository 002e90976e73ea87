/*
 * Runs on the failure dispatcher's executor and passes the task's exception to onFailure while
 * holding the dispatcher's lock; checkNotNull makes a dispatch with no exception throw rather than
 * pass null.
 */
package com.google.android.gms.tasks;

import com.google.android.gms.common.internal.Preconditions;

final class OooOOOO implements Runnable {

  final OooOo00 OooOO0o;

  final Task OooOO0O;

  OooOOOO(OooOo00 dispatcher, Task task) {
    this.OooOO0o = dispatcher;
    this.OooOO0O = task;
  }

  @Override
  public final void run() {
    synchronized (OooOo00.OooO0OO(OooOO0o)) {
      if (OooOo00.OooO0O0(OooOO0o) != null) {
        OooOo00.OooO0O0(OooOO0o).onFailure(Preconditions.checkNotNull(OooOO0O.getException()));
      }
    }
  }
}
