package com.google.android.gms.common.api.internal;

import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.api.OooOOO;
import com.google.android.gms.common.api.OooOOOO;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.Preconditions;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * A pending result that is set once: by {@link #OooO00o}, or by a failure made through
 * {@link #OooO0o} (see {@link #OooO0oO}). Waiters are released, status listeners told and the result callback called on
 * the main thread.
 */
public abstract class BasePendingResult<R extends OooOOO> extends com.google.android.gms.common.api.OooOO0<R> {
    /** True on a thread while it turns one status into another result. */
    static final ThreadLocal<Boolean> OooOOOo = new o00O0OO0();

    private final Object OooO00o = new Object();
    private final android.os.Handler OooO0O0 = new com.google.android.gms.internal.base.OooOO0(Looper.getMainLooper());
    private final CountDownLatch OooO0OO = new CountDownLatch(1);
    private final ArrayList<com.google.android.gms.common.api.OooOO0.OooO00o> OooO0Oo = new ArrayList<>();
    @Nullable
    private OooOOOO<? super R> OooO0o0;
    @Nullable
    private R OooO0o;
    private Status OooO0oO;
    private volatile boolean OooO0oo;
    private boolean OooO;
    /** Keeps the result from leaking: on collection the guardian releases it. */
    @SuppressWarnings("unused")
    private o00O0OO OooOO0;

    /** The client may be null; results are then delivered on the main looper, as they are otherwise. */
    protected BasePendingResult(@Nullable com.google.android.gms.common.api.OooO0o apiClient) {
    }

    /** Builds the result that stands for a failure with the given status. */
    @NonNull
    protected abstract R OooO0o(@NonNull Status status);

    /** True once a result is set. */
    public final boolean OooOO0O() {
        return OooO0OO.getCount() == 0;
    }

    /**
     * Sets the result. One that comes after cancelling is dropped; a second result throws
     * IllegalStateException.
     */
    public final void OooO00o(@NonNull R result) {
        synchronized (OooO00o) {
            if (OooO) {
                OooOOOO(result);
                return;
            }
            Preconditions.checkState(!OooOO0O(), "Results have already been set");
            Preconditions.checkState(!OooO0oo, "Result has already been consumed");
            OooOOo(result);
        }
    }

    /** Fails the result with the status unless one is already set. */
    public final void OooO0oO(@NonNull Status status) {
        synchronized (OooO00o) {
            if (!OooOO0O()) {
                OooO00o(OooO0o(status));
            }
        }
    }

    @Override
    public final void OooO0O0(@NonNull com.google.android.gms.common.api.OooOO0.OooO00o listener) {
        com.google.android.gms.common.internal.o000oOoO.OooO0O0(listener != null, "Callback cannot be null.");
        synchronized (OooO00o) {
            if (OooOO0O()) {
                listener.OooO00o(OooO0oO);
            } else {
                OooO0Oo.add(listener);
            }
        }
    }

    @NonNull
    @Override
    public final R OooO0OO(long time, @NonNull TimeUnit units) {
        if (time > 0) {
            Preconditions.checkState(Looper.myLooper() != Looper.getMainLooper(),
                    "await must not be called on the UI thread when time is greater than zero.");
        }
        Preconditions.checkState(!OooO0oo, "Result has already been consumed.");
        try {
            if (!OooO0OO.await(time, units)) {
                OooO0oO(new Status(15));
            }
        } catch (InterruptedException e) {
            OooO0oO(new Status(14));
        }
        Preconditions.checkState(OooOO0O(), "Result is not ready.");
        return OooOOO();
    }

    /** Cancels: the result becomes a failure with the canceled status and the callback is not called. */
    @Override
    public final void OooO0Oo() {
        synchronized (OooO00o) {
            if (OooO || OooO0oo) {
                return;
            }
            OooOOOO(OooO0o);
            OooO = true;
            OooOOo(OooO0o(Status.RESULT_CANCELED));
        }
    }

    @Override
    public final void OooO0o0(@Nullable OooOOOO<? super R> callback) {
        synchronized (OooO00o) {
            if (callback == null) {
                OooO0o0 = null;
                return;
            }
            Preconditions.checkState(!OooO0oo, "Result has already been consumed.");
            if (OooO) {
                return;
            }
            if (OooOO0O()) {
                R result = OooOOO();
                OooO0O0.post(() -> OooOOOo(callback, result));
            } else {
                OooO0o0 = callback;
            }
        }
    }

    /** Takes the result out; it can be taken once. */
    private R OooOOO() {
        R result;
        synchronized (OooO00o) {
            Preconditions.checkState(!OooO0oo, "Result has already been consumed.");
            Preconditions.checkState(OooOO0O(), "Result is not ready.");
            result = OooO0o;
            OooO0o = null;
            OooO0o0 = null;
            OooO0oo = true;
        }
        return com.google.android.gms.common.internal.o000oOoO.OooO(result);
    }

    private void OooOOo(R result) {
        OooO0o = result;
        OooO0oO = result.OooOO0();
        OooOO0 = new o00O0OO(this, null);
        OooO0OO.countDown();
        if (OooO) {
            OooO0o0 = null;
        } else if (OooO0o0 != null) {
            OooOOOO<? super R> callback = OooO0o0;
            R delivered = OooOOO();
            OooO0O0.post(() -> OooOOOo(callback, delivered));
        }
        ArrayList<com.google.android.gms.common.api.OooOO0.OooO00o> listeners = new ArrayList<>(OooO0Oo);
        OooO0Oo.clear();
        for (com.google.android.gms.common.api.OooOO0.OooO00o listener : listeners) {
            listener.OooO00o(OooO0oO);
        }
    }

    private static <R extends OooOOO> void OooOOOo(OooOOOO<? super R> callback, R result) {
        try {
            callback.OooO00o(result);
        } catch (RuntimeException e) {
            OooOOOO(result);
            throw e;
        }
    }

    /** The result the pending result holds, for its guardian. */
    @Nullable
    static OooOOO OooOOO0(BasePendingResult<?> pendingResult) {
        return pendingResult.OooO0o;
    }

    /** Releases what a result holds; results of this copy hold nothing beyond memory. */
    static void OooOOOO(@Nullable OooOOO result) {
        if (result != null && Log.isLoggable("BasePendingResult", Log.VERBOSE)) {
            Log.v("BasePendingResult", "Released " + result);
        }
    }
}
