/*
 * Rebuilds a PublicKeyCredentialType from a parcel holding just its string form, and makes typed
 * arrays of it.
 */
package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcel;
import android.os.Parcelable;

final class OooOo implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        String readString = parcel.readString();
        try {
            // A string fromString rejects raises a checked exception, which is rethrown as a
            // RuntimeException because this method cannot declare it.
            return PublicKeyCredentialType.fromString(readString);
        } catch (PublicKeyCredentialType.UnsupportedPublicKeyCredTypeException e) {
            throw new RuntimeException(e);
        }
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new PublicKeyCredentialType[i];
    }
}
