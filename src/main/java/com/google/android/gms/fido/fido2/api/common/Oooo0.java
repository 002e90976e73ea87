/*
 * Rebuilds a ResidentKeyRequirement from a parcel holding its string form, and makes typed arrays
 * of it.
 */
package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcel;
import android.os.Parcelable;

final class Oooo0 implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        String readString = parcel.readString();
        try {
            // readString can return null. Null is replaced with an empty string before lookup, so
            // fromString never receives null.
            if (readString == null) {
                readString = "";
            }
            return ResidentKeyRequirement.fromString(readString);
        } catch (ResidentKeyRequirement.UnsupportedResidentKeyRequirementException e) {
            throw new RuntimeException(e);
        }
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new ResidentKeyRequirement[i];
    }
}
