/*
 * Tracks outstanding pending results and task sources so they can be failed in bulk. Registering
 * an item puts it, with its flag, into a synchronized map with weak keys, then attaches a
 * completion listener (o0OOO0o or o0Oo0oo) that removes it again. Only unfinished items stay
 * tracked. OooO0o fails the flagged items with a fixed status, while OooO0o0 fails every item with
 * status code 20 and a built message.
 */
package com.google.android.gms.common.api.internal;

import androidx.annotation.Nullable;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public final class o0OO00O {
    /** Tracked pending results; a set flag means {@link #OooO0o()} fails them too. */
    private final Map<BasePendingResult<?>, Boolean> OooO00o =
            Collections.synchronizedMap(new WeakHashMap<BasePendingResult<?>, Boolean>());

    /** Tracked task sources; a set flag means {@link #OooO0o()} fails them too. */
    private final Map<com.google.android.gms.tasks.OooO<?>, Boolean> OooO0O0 =
            Collections.synchronizedMap(new WeakHashMap<com.google.android.gms.tasks.OooO<?>, Boolean>());

    /**
     * Copies both maps under their locks, then fails entries outside the locks. Listeners that
     * remove entries during failure change the live maps, not the copies being iterated.
     */
    private final void OooO0oo(boolean includeAll, Status reason) {
        Map<BasePendingResult<?>, Boolean> resultsCopy;
        synchronized (OooO00o) {
            // Copying iterates the map, and a synchronized map needs its lock held for iteration.
            resultsCopy = new HashMap<>(OooO00o);
        }

        Map<com.google.android.gms.tasks.OooO<?>, Boolean> tasksCopy;
        synchronized (OooO0O0) {
            tasksCopy = new HashMap<>(OooO0O0);
        }
        for (Map.Entry<BasePendingResult<?>, Boolean> entry : resultsCopy.entrySet()) {
            // With includeAll false, only entries stored with true are failed.
            if (includeAll || entry.getValue()) {
                entry.getKey().OooO0oO(reason);
            }
        }
        for (Map.Entry<com.google.android.gms.tasks.OooO<?>, Boolean> entry : tasksCopy.entrySet()) {
            if (includeAll || entry.getValue()) {
                // Task sources get the status wrapped in ApiException; pending results get the
                // status itself.
                entry.getKey().OooO0Oo(new ApiException(reason));
            }
        }

    }


    final void OooO0OO(BasePendingResult<? extends com.google.android.gms.common.api.OooOOO> pendingResult, boolean sensitive) {
        OooO00o.put(pendingResult, sensitive);
        pendingResult.OooO0O0(new o0OOO0o(this, pendingResult));
    }

    final <TResult> void OooO0Oo(com.google.android.gms.tasks.OooO<TResult> pendingResult, boolean sensitive) {
        OooO0O0.put(pendingResult, sensitive);
        pendingResult.OooO00o().OooO00o(new o0Oo0oo(this, pendingResult));
    }

    /**
     * Fails the tracked results and tasks whose flag is set.
     */
    public final void OooO0o() {
        OooO0oo(false, OooOO0O.OooOO0O_2);
    }

    /**
     * Fails all tracked results and tasks after the connection was lost.
     */
    final void OooO0o0(int cause, @Nullable String details) {
        StringBuilder reason = new StringBuilder("The connection to Google Play services was lost");
        // Causes 1 and 3 add a suffix, and any other cause keeps the bare sentence. For example,
        // cause 2 with details "x" gives "The connection to Google Play services was lost Last
        // reason for disconnect: x".
        if (cause == 1) {
            reason.append(" due to service disconnection.");
        } else if (cause == 3) {
            reason.append(" due to dead object exception.");
        }

        if (details != null) {
            reason.append(" Last reason for disconnect: ");
            reason.append(details);
        }
        OooO0oo(/*includeAll=*/ true, new Status(20, reason.toString()));
    }

    /**
     * True while any result or task is tracked. Weak keys can drop entries whose items are no
     * longer referenced elsewhere.
     */
    final boolean OooO0oO() {
        return !OooO00o.isEmpty() || !OooO0O0.isEmpty();
    }

    /**
     * Static accessors let the completion listeners remove their item from the tracker's maps.
     */
    static Map OooO00o(o0OO00O tracker) {
        return tracker.OooO00o;
    }

    static Map OooO0O0(o0OO00O tracker) {
        return tracker.OooO0O0;
    }
}
