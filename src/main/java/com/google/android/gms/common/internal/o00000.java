/*
 * Caches per-version error codes from an availability checker. OooO0O0 returns 0 for clients whose
 * OooO0oo is false. Otherwise it reads the cache, falls back to a zero cached for any higher
 * version, and only then asks the checker, storing whatever it gets. OooO0OO empties the cache.
 */
package com.google.android.gms.common.internal;

import android.content.Context;
import android.util.SparseIntArray;

import androidx.annotation.NonNull;

public final class o00000 {
    private com.google.android.gms.common.OooO0O0_2 OooO0O0;
    private final SparseIntArray OooO00o = new SparseIntArray();

    /**
     * The context is unused; -1 marks a version with no cached entry.
     */
    public final int OooO00o(Context context, int i) {
        return this.OooO00o.get(i, -1);
    }

    public final int OooO0O0(@NonNull Context context, @NonNull com.google.android.gms.common.api.OooO00o.OooOO0 client) {
        o000oOoO.OooO(context);
        o000oOoO.OooO(client);
        if (!client.OooO0oo()) {
            return 0;
        }
        int version = client.OooOO0();
        int cachedErrorCode = OooO00o(context, version);
        if (cachedErrorCode == -1) {
            int errorCode = 0;
            int i = 0;
            while (true) {
                if (i >= this.OooO00o.size()) {
                    errorCode = -1;
                    break;
                }
                int keyAt = this.OooO00o.keyAt(i);
                // A zero already cached for a higher key answers this one as well.
                if (keyAt > version && this.OooO00o.get(keyAt) == 0) {
                    break;
                }
                i++;
            }
            // Example: with cache {12000=0}, version 11000 gives 0 without calling the checker;
            // with an empty cache the checker is called.
            if (errorCode == -1) {
                cachedErrorCode = this.OooO0O0.OooO0oO(context, version);
            } else {
                cachedErrorCode = errorCode;
            }
            // Non-zero codes are stored too, so a repeat request for this version skips the scan.
            this.OooO00o.put(version, cachedErrorCode);
        }
        return cachedErrorCode;
    }

    public final void OooO0OO() {
        this.OooO00o.clear();
    }

    public o00000(@NonNull com.google.android.gms.common.OooO0O0_2 availability) {
        o000oOoO.OooO(availability);
        this.OooO0O0 = availability;
    }
}
