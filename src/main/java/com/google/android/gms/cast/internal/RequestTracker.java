/*
 * Tracks at most one outstanding request id per instance, with -1 meaning none, and reports its
 * outcome to a RequestCallback. startRequest replaces any earlier request and arms a timeout on a
 * main-looper handler. completeRequest, cancelPendingRequest or the timeout end the request
 * through finishCurrentRequest, which notifies the callback, resets the state and removes the
 * timeout. Every state change runs under the static lock, which all instances share.
 */
package com.google.android.gms.cast.internal;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import com.google.android.gms.internal.cast.o00O0OO;

import java.util.Locale;

/**
 * This class is used to keep track of a single pending request.
 */
public final class RequestTracker {

    long currentRequestId;

    @Nullable
    RequestCallback callback;

    @Nullable
    Runnable timeoutCallback;

    private final Handler handler;

    private final void finishCurrentRequest(int statusCode, @Nullable Object result, String message) {
        logger.log(message);
        // The callback is invoked while the lock is held. Resetting the id to -1 afterwards means
        // a repeat completeRequest with the same id returns false.
        synchronized (lock) {
            if (this.callback != null) {
                this.callback.onRequestCompleted(this.currentRequestId, statusCode, result);
            }
            this.currentRequestId = -1;
            this.callback = null;
            synchronized (lock) {
                if (this.timeoutCallback != null) {
                    this.handler.removeCallbacks(this.timeoutCallback);
                    this.timeoutCallback = null;
                }
            }
        }
    }

    private final boolean clearRequestIfPending(int statusCode, @Nullable Object result) {
        synchronized (lock) {
            long j = this.currentRequestId;
            if (j == -1) {
                return false;
            }
            finishCurrentRequest(statusCode, null, String.format(Locale.ROOT, "clearing request %d", Long.valueOf(j)));
            return true;
        }
    }

    private static final Logger logger = new Logger("RequestTracker");

    private final long timeoutMs;

    public static final Object lock = new Object();

    /**
     * For example, startRequest(5, a) followed by startRequest(6, b) calls a.onRequestReplaced(5).
     * If the earlier request had already finished, its callback was cleared, so nothing is
     * notified.
     */
    public final void startRequest(long requestId, @Nullable RequestCallback callback) {
        long j;
        RequestCallback requestCallback;
        synchronized (lock) {
            requestCallback = this.callback;
            j = this.currentRequestId;
            this.currentRequestId = requestId;
            this.callback = callback;
        }
        // This runs outside the lock, using the old id and callback captured above.
        if (requestCallback != null) {
            requestCallback.onRequestReplaced(j);
        }
        synchronized (lock) {
            // The old timer must be removed here because the timeout only checks for id -1, so a
            // stale timer would clear the new request.
            if (this.timeoutCallback != null) {
                this.handler.removeCallbacks(this.timeoutCallback);
            }
            // Clears the request with status 15 if it is still pending when the timeout elapses.
            this.timeoutCallback = () -> {
                synchronized (lock) {
                    if (!(this.currentRequestId == -1)) {
                        this.clearRequestIfPending(15, null);
                    }
                }
            };
            // The timeout fires timeoutMs later on the main looper, since the handler is bound to
            // it.
            this.handler.postDelayed(this.timeoutCallback, this.timeoutMs);
        }
    }

    public final boolean cancelPendingRequest(int statusCode) {
        return clearRequestIfPending(2002, null);
    }

    public final boolean completeRequest(long requestId, int statusCode, @Nullable Object result) {
        synchronized (lock) {
            long j = this.currentRequestId;
            // A mismatched id, such as a late reply to a replaced request, is ignored and left
            // pending.
            if (j == -1 || j != requestId) {
                return false;
            }
            finishCurrentRequest(statusCode, result, String.format(Locale.ROOT, "request %d completed", Long.valueOf(requestId)));
            return true;
        }
    }

    public final boolean isCurrentRequest(long requestId) {
        synchronized (lock) {
            long j = this.currentRequestId;
            boolean z = false;
            if (j != -1) {
                if (j == requestId) {
                    z = true;
                }
            }
            return z;
        }
    }

    public RequestTracker(long timeoutMs) {
        this.timeoutMs = timeoutMs;
        this.currentRequestId = -1;
        this.handler = new o00O0OO(Looper.getMainLooper());
    }

    public final boolean hasPendingRequest() {
        synchronized (lock) {
            return (this.currentRequestId == -1 ? 0 : 1) != 0;
        }
    }
}
