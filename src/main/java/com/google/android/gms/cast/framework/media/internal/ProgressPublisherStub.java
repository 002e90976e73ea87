/*
 * Dispatches incoming progress transactions. Code 1 reads two longs and calls onProgress, code 2
 * replies with a version integer, and any other code returns false.
 */
package com.google.android.gms.cast.framework.media.internal;

import android.os.Parcel;

import com.google.android.gms.internal.cast.o0000O0;
import com.google.android.gms.internal.cast.o00oO0o;

public abstract class ProgressPublisherStub extends o00oO0o implements IProgressPublisher {
    public ProgressPublisherStub() {
        super("com.google.android.gms.cast.framework.media.internal.IFetchBitmapTaskProgressPublisher");
    }

    @Override // com.google.android.gms.internal.cast.o00oO0o
    protected final boolean OooOOoo(int i, Parcel parcel, Parcel parcel2, int i2) {
        if (i == 1) {
            // The longs are read in the order the sender wrote them, progress first and then
            // total.
            long progress = parcel.readLong();
            long total = parcel.readLong();
            o0000O0.OooO0O0(parcel);
            onProgress(progress, total);
        } else if (i != 2) {
            // Unknown transaction codes return false without writing anything to the reply.
            return false;
        } else {
            // Transaction 2 reports the interface version.
            parcel2.writeNoException();
            parcel2.writeInt(12451000);
            return true;
        }
        // Reached only for transaction 1; it writes the no-exception header so the caller sees
        // success.
        parcel2.writeNoException();
        return true;
    }
}
