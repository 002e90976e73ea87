package com.google.android.gms.common.api.internal;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.AvailabilityException;

import java.util.Map;
import java.util.Set;

/**
 * Container organizing ConnectionResult data.
 */
public final class oo00o {

    private final ArrayMap<OooO0O0_2<?>, ConnectionResult> OooO00o = new ArrayMap<>();
    private final ArrayMap<OooO0O0_2<?>, String> OooO0O0 = new ArrayMap<>();
    private final com.google.android.gms.tasks.OooO<Map<OooO0O0_2<?>, String>> OooO0OO =
            new com.google.android.gms.tasks.OooO<>();
    private int OooO0Oo;
    private boolean OooO0o0 = false;

    /**
     * Expects one result for each of the keys.
     */
    public oo00o(Iterable<? extends OooO0O0_2<?>> apiKeys) {
        for (OooO0O0_2<?> apiKey : apiKeys) {
            OooO00o.put(apiKey, null);
        }
        OooO0Oo = OooO00o.size();
    }

    /**
     * Returns the keys that results are expected for.
     */
    public final Set<OooO0O0_2<?>> OooO00o() {
        return OooO00o.keySet();
    }

    /**
     * Stores the result for the key and completes the task once no result is pending.
     */
    public final void OooO0O0(OooO0O0_2<?> apiKey, ConnectionResult connectionResult,
            @Nullable String errorMessage) {
        OooO00o.put(apiKey, connectionResult);
        OooO0O0.put(apiKey, errorMessage);
        // OooO0Oo counts results still expected, and each call takes one off. A repeated key
        // overwrites its entry but is still counted.
        OooO0Oo--;

        // One result for which OooOo00() is false marks the whole batch failed, even if every
        // later result passes.
        if (!connectionResult.OooOo00()) {
            OooO0o0 = true;
        }

        // The task completes only when the count reaches exactly 0. Further calls drive it
        // negative and complete nothing.
        if (OooO0Oo == 0) {
            if (OooO0o0) {
                // On failure the exception carries all stored results, and the error messages are
                // dropped.
                AvailabilityException availabilityException =
                        new AvailabilityException(OooO00o);
                OooO0OO.OooO0O0(availabilityException);
            } else {
                OooO0OO.OooO0OO(OooO0O0);
            }
        }
    }
}
