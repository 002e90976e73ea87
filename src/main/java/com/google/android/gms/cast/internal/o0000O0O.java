package com.google.android.gms.cast.internal;

import androidx.annotation.Nullable;

/**
 * The older Cast client of one device (the GoogleApiClient one; the Cast API client cast.o0000OO0
 * replaces it): keeps the device status that its listener o0000O0 posts to it through o0000.
 */
final class o0000O0O {
    @Nullable
    private zzab deviceStatus;

    /** A new status of the device. */
    static void oo000o(o0000O0O client, zzab status) {
        client.deviceStatus = status;
    }
}
