/*
 * Binder interface that declares two methods taking no arguments and returning nothing.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.os.IInterface;

public interface o0OoOo0 extends IInterface {
  void OoooO00();

  void OooOooO();
}
