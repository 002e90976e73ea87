/*
 * Hands out request ids and forwards media transfer requests to a client set later through
 * OooO0O0. The id counter is an AtomicLong, and zza returns and advances it atomically on each
 * call. OooO00o throws IllegalStateException while no client is set.
 */
package com.google.android.gms.cast.framework.media;

import androidx.annotation.Nullable;

import com.google.android.gms.cast.o00O0OO0;

import java.util.concurrent.atomic.AtomicLong;

final class o0ooOOo implements com.google.android.gms.cast.internal.o00O0O {
    final OooO OooO0OO;
    private final AtomicLong OooO0O0;
    @Nullable
    private o00O0OO0 OooO00o_4;

    public o0ooOOo(OooO manager) {
        this.OooO0OO = manager;
        // Seeds ids from the low 16 bits of OooO0oO() times 10000; a value of 0x12345 keeps 0x2345
        // (9029), so the first id is 90,290,000.
        long timeStampPart = (com.google.android.gms.cast.internal.OooO00o.OooO0oO() & 0xFFFFL) * 10000L;
        this.OooO0O0 = new AtomicLong(timeStampPart);
    }

    @Override
    public final void OooO00o(String applicationId, String mediaTransferToken, long requestId, @Nullable String mimeType) {
        // Reading the field once means the null check and the call use the same client.
        o00O0OO0 client = OooO00o_4;
        if (client != null) {
            o00oO0o listener = new o00oO0o(this, requestId);
            client.OooO0Oo(applicationId, mediaTransferToken).OooO0OO(listener);
        } else {
            throw new IllegalStateException("Device is not connected");
        }
    }

    @Override
    public final long zza() {
        return OooO0O0.getAndIncrement();
    }

    public final void OooO0O0(@Nullable o00O0OO0 client) {
        OooO00o_4 = client;
    }
}
