/*
 * Lifecycle callback that holds at most one failed connection at a time and drives its handling.
 * OooOOoo stores the failure with compareAndSet and posts an o00O0O0 to the main looper. The
 * outcome arrives through OooO0o0, onCancel or o00O0O00, and each clears the stored failure before
 * calling a hook: OooOOO0 takes a ConnectionResult and a client id, OooOOO takes nothing. OooO and
 * OooO0o save and restore the pending failure in a Bundle.
 */
package com.google.android.gms.common.api.internal;

import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import com.google.android.gms.common.ConnectionResult;

import java.util.concurrent.atomic.AtomicReference;

public abstract class o00O0O0O extends LifecycleCallback implements DialogInterface.OnCancelListener {
    /**
     * Set true by OooOO0 and false by OooOO0O; o00O0O0 does nothing while this is false.
     */
    protected volatile boolean OooOO0o;
    /**
     * Null means no failure is pending. Only OooOOoo, or a restore in OooO0o, makes it non-null.
     */
    protected final AtomicReference<o00O0> OooOOO0 = new AtomicReference<o00O0>(null);
    private final Handler OooOOO = new com.google.android.gms.internal.base.OooOO0(Looper.getMainLooper());
    protected final com.google.android.gms.common.OooO00o OooOOOO;

    o00O0O0O(OooOOO host, com.google.android.gms.common.OooO00o availability) {
        super(host);
        this.OooOOOO = availability;
    }

    protected abstract void OooOOO0(ConnectionResult result, int client);

    protected abstract void OooOOO();

    /**
     * Clearing before the hook means a new OooOOoo started from inside the hook passes
     * compareAndSet instead of being dropped.
     */
    private final void OooOO0o(ConnectionResult connectionResult, int n) {
        this.OooOOO0.set(null);
        this.OooOOO0(connectionResult, n);
    }

    private final void OooOOOO() {
        OooOOO0.set(null);
        OooOOO();
    }

    @Override
    public final void OooO(final Bundle bundle) {
        super.OooO(bundle);
        // Nothing is written when no failure is pending, so a later restore reads resolving_error
        // as false.
        final o00O0 failedClientResult = this.OooOOO0.get();
        if (failedClientResult == null) {
            return;
        }
        bundle.putBoolean("resolving_error", true);
        bundle.putInt("failed_client_id", failedClientResult.OooO00o());
        bundle.putInt("failed_status", failedClientResult.OooO0O0().OooOO0o());
        // The resolution PendingIntent may be null; OooO0o rebuilds the ConnectionResult from it
        // and the saved status.
        bundle.putParcelable("failed_resolution", failedClientResult.OooO0O0().OooOOOO());
    }

    @Override
    public final void OooO0o(@Nullable final Bundle savedInstanceState) {
        super.OooO0o(savedInstanceState);
        // With no saved state the field is left alone. With saved state it is always overwritten,
        // and set to null when resolving_error is false.
        if (savedInstanceState != null) {
            AtomicReference<o00O0> pendingResult = this.OooOOO0;
            o00O0 state = null;
            if (savedInstanceState.getBoolean("resolving_error", false)) {
                // A missing client id restores as -1.
                state = new o00O0(
                    new ConnectionResult(savedInstanceState.getInt("failed_status"),
                        (PendingIntent) savedInstanceState.getParcelable("failed_resolution")),
                    savedInstanceState.getInt("failed_client_id", -1));
            }
            pendingResult.set(state);
        }
    }

    @Override
    public final void OooO0o0(final int requestCode, final int resultCode, final Intent intent) {
        o00O0 failedClientResult = this.OooOOO0.get();
        switch (requestCode) {
            case 1: {
                // Result code -1 (Activity.RESULT_OK) clears the failure and calls OooOOO.
                if (resultCode == -1) {
                    this.OooOOOO();
                    return;
                }
                // For RESULT_CANCELED the code comes from the intent extra, defaulting to 13 when
                // there is no intent or no extra, and the old result's text becomes the message.
                // Example: a cancel with no intent reports code 13 for the stored client id.
                if (resultCode == 0) {
                    if (failedClientResult == null) {
                        return;
                    }
                    final int errorCode = intent != null
                        ? intent.getIntExtra("<<ResolutionFailureErrorDetail>>", 13) : 13;
                    this.OooOO0o(new ConnectionResult(errorCode, null,
                        failedClientResult.OooO0O0().toString()), OooOOOo(failedClientResult));
                    return;
                }
                // Any other result code falls through and reports the stored failure unchanged.
                break;
            }
            case 2: {
                // The availability check is rerun against the host's context, and a return of 0
                // clears the failure and calls OooOOO.
                final int googlePlayServicesAvailable = this.OooOOOO.OooO0o(this.OooO0O0());
                if (googlePlayServicesAvailable == 0) {
                    this.OooOOOO();
                    return;
                }
                if (failedClientResult == null) {
                    return;
                }
                // When both the stored failure and the recheck give code 18, the method returns
                // and leaves the failure pending, so the o00O0O00 listener can still clear it.
                if (failedClientResult.OooO0O0().OooOO0o() == 18 && googlePlayServicesAvailable == 18) {
                    return;
                }
                break;
            }
            default:
                break;
        }
        // Reached for unmatched request codes, other result codes and failed code-2 rechecks; the
        // stored failure is reported with its original client id.
        if (failedClientResult != null) {
            this.OooOO0o(failedClientResult.OooO0O0(), failedClientResult.OooO00o());
        }
    }

    @Override
    public void OooOO0() {
        super.OooOO0();
        this.OooOO0o = true;
    }

    @Override
    public void OooOO0O() {
        super.OooOO0O();
        this.OooOO0o = false;
    }

    public final void OooOOoo(ConnectionResult connectionResult, int clientId) {
        o00O0 failedClientResult = new o00O0(connectionResult, clientId);
        // Only the first failure is kept, and calls made while one is pending are dropped.
        // Example: if two clients fail back to back, only the first one's o00O0O0 is posted.
        if (OooOOO0.compareAndSet(null, failedClientResult)) {
            OooOOO.post(new o00O0O0(this, failedClientResult));
        }
    }

    @Override
    public final void onCancel(final DialogInterface dialogInterface) {
        // A cancel reports code 13 for the pending client id, or -1 when nothing is pending.
        this.OooOO0o(new ConnectionResult(13, null), OooOOOo(this.OooOOO0.get()));
    }

    /**
     * Maps a null failure to client id -1.
     */
    private static final int OooOOOo(@Nullable o00O0 failedClientResult) {
        return (failedClientResult == null) ? -1 : failedClientResult.OooO00o();
    }

    /**
     * Static bridge that o00O0O00 uses to reach the private OooOOOO.
     */
    static void OooOOo(o00O0O0O fragment) {
        fragment.OooOOOO();
    }

    /**
     * Static bridge that o00O0O0 uses to reach the private OooOO0o.
     */
    static void OooOOo0(o00O0O0O fragment, ConnectionResult connectionResult, int n) {
        fragment.OooOO0o(connectionResult, n);
    }
}
