/*
 * Keeps dispatchers in arrival order and lets one thread at a time drain them, with each callback
 * run outside the lock so that it may add more entries.
 */
package com.google.android.gms.tasks;

import androidx.annotation.NonNull;

import java.util.ArrayDeque;
import java.util.Queue;

import javax.annotation.concurrent.GuardedBy;

/** Queue of completion callbacks, drained once the task completes. */
final class o000oOoO<TResult> {

  // pending callbacks
  @GuardedBy("mLock")
  private Queue<Oooo0<TResult>> OooO0O0;

  // whether a drain is in progress
  @GuardedBy("mLock")
  private boolean OooO0OO;

  private final Object OooO00o = new Object();

  public final void OooO00o(@NonNull Oooo0<TResult> listener) {
    synchronized (OooO00o) {
      if (OooO0O0 == null) {
        OooO0O0 = new ArrayDeque<>();
      }
      OooO0O0.add(listener);
    }
  }

  public final void OooO0O0(@NonNull Task<TResult> task) {
    synchronized (OooO00o) {
      // A null queue means nothing was ever added; the flag makes a second drain return at once
      // and leave its entries to the loop already running.
      if (OooO0O0 == null || OooO0OO) {
        return;
      }
      OooO0OO = true;
    }

    while (true) {
      Oooo0<TResult> listener;
      synchronized (OooO00o) {
        listener = OooO0O0.poll();
        if (listener == null) {
          // The flag is cleared in the same locked block as the empty poll, so an entry added
          // afterwards starts a fresh drain.
          OooO0OO = false;
          return;
        }
      }
      listener.OooO00o(task);
    }
  }
}
