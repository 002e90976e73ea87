/*
 * Runs on the success dispatcher's executor and passes getResult() to onSuccess under the
 * dispatcher's lock; unlike the failure path, a null result is passed through unchecked.
 */
package com.google.android.gms.tasks;

final class OooOo implements Runnable {

  final Oooo000 OooOO0o;

  final Task OooOO0O;

  OooOo(Oooo000 dispatcher, Task task) {
    this.OooOO0o = dispatcher;
    this.OooOO0O = task;
  }

  @SuppressWarnings("unchecked")
  @Override
  public final void run() {
    synchronized (Oooo000.OooO0OO(OooOO0o)) {
      if (Oooo000.OooO0O0(OooOO0o) != null) {
        Oooo000.OooO0O0(OooOO0o).onSuccess(OooOO0O.getResult());
      }
    }
  }
}
