/*
 * Per-activity helper that collects API keys and hands itself to the OooOO0O manager. OooOo0 looks
 * up the helper stored under a fixed tag on the activity's lifecycle fragment, or creates one,
 * then adds the key and hands the helper to the manager. The lifecycle steps OooO0oo and OooOO0
 * hand it over again whenever keys exist, and OooOO0O calls the manager's OooO0o0. Resolution
 * callbacks are forwarded to the manager.
 */
package com.google.android.gms.common.api.internal;

import android.app.Activity;

import androidx.annotation.MainThread;
import androidx.collection.ArraySet;

import com.google.android.gms.common.ConnectionResult;

/**
 * Lifecycle helper that keeps the manager informed of the registered API keys.
 */
public final class oo0o0Oo extends o00O0O0O {
  private final OooOO0O OooOOo0;
  private final ArraySet<OooO0O0_2<?>> OooOOOo = new ArraySet<>();

  oo0o0Oo(OooOOO fragment,
      OooOO0O helper, com.google.android.gms.common.OooO00o availability) {
    super(fragment, availability);
    this.OooOOo0 = helper;

    OooOO0O.OooO00o("ConnectionlessLifecycleHelper", this);
  }

  /**
   * Adds the key to the helper of the activity, creating the helper if needed, and hands the
   * helper to the manager.
   */
  @MainThread
  public static void OooOo0(Activity activity,
      OooOO0O helper, OooO0O0_2<?> apiKey) {
    OooOOO fragment = LifecycleCallback.OooO0OO(activity);

    oo0o0Oo helperFragment =
        fragment.OooO0O0("ConnectionlessLifecycleHelper", oo0o0Oo.class);
    if (helperFragment == null) {
      // A missing helper is created with the default availability instance from OooOO0o().
      helperFragment = new oo0o0Oo(fragment, helper,
          com.google.android.gms.common.OooO00o.OooOO0o());

    }

    com.google.android.gms.common.internal.o000oOoO.OooOO0(apiKey, "ApiKey cannot be null");
    helperFragment.OooOOOo.add(apiKey);
    helper.OooO0Oo(helperFragment);
  }

  private final void OooOo0O() {
    // With no keys there is nothing for the manager to act on, so the call is skipped.
    if (!OooOOOo.isEmpty()) {
      OooOOo0.OooO0Oo(this);
    }
  }

  @Override
  public final void OooO0oo() {
    super.OooO0oo();
    OooOo0O();
  }

  @Override
  public final void OooOO0() {
    super.OooOO0();
    OooOo0O();
  }

  @Override
  public final void OooOO0O() {
    super.OooOO0O();
    OooOOo0.OooO0o0(this);
  }

  @Override
  protected final void OooOOO() {
    OooOOo0.OooO0O0();
  }

  @Override
  protected final void OooOOO0(ConnectionResult result, int errorCode) {
    // The connection result and error code pass to the manager unchanged.
    OooOOo0.Oooo0O0(result, errorCode);
  }

  final ArraySet<OooO0O0_2<?>> OooOo00() {
    return OooOOOo;
  }
}
