/*
 * Runs on the dispatcher's executor and calls onComplete whatever the outcome, re-reading the
 * listener under the dispatcher's lock and holding that lock during the call.
 */
package com.google.android.gms.tasks;

final class OooOOO0 implements Runnable {

  final OooOOO OooOO0o;

  final Task OooOO0O;

  OooOOO0(OooOOO dispatcher, Task task) {
    this.OooOO0o = dispatcher;
    this.OooOO0O = task;
  }

  @SuppressWarnings("unchecked")
  @Override
  public final void run() {
    synchronized (OooOOO.OooO0OO(OooOO0o)) {
      if (OooOOO.OooO0O0(OooOO0o) != null) {
        OooOOO.OooO0O0(OooOO0o).onComplete(OooOO0O);
      }
    }
  }
}
