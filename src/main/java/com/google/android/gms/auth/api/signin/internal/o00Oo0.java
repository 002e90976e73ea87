/*
 * Binder callback interface with three methods: one receives a sign-in account together with a
 * status, and the other two receive only a status.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.os.IInterface;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public interface o00Oo0 extends IInterface {
  void o00o0O(GoogleSignInAccount account, Status status);

  void o00Oo0(Status status);

  void o0ooOoO(Status status);
}
