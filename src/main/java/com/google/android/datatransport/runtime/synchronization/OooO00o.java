/*
 * Defines a worker-thread contract: hand a unit of work to OooO0O0 and get back a value of the
 * work's type.
 */
package com.google.android.datatransport.runtime.synchronization;

import androidx.annotation.WorkerThread;

@WorkerThread
public interface OooO00o {
  <T> T OooO0O0(OooO00o_2<T> work);

  public interface OooO00o_2<T> {

    T execute();
  }
}
