/*
 * Rebuilds a COSEAlgorithmIdentifier from a parcel holding one int, and makes typed arrays of it.
 */
package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcel;
import android.os.Parcelable;

final class o00000 implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int readInt = parcel.readInt();
        try {
            // An int that fromCoseValue rejects raises a checked exception, which is rethrown as a
            // RuntimeException.
            return COSEAlgorithmIdentifier.fromCoseValue(readInt);
        } catch (COSEAlgorithmIdentifier.UnsupportedAlgorithmIdentifierException e) {
            throw new RuntimeException(e);
        }
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new COSEAlgorithmIdentifier[i];
    }
}
