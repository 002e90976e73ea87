/*
 * Parcels a type string and a boxed algorithm number as SafeParcel fields 2 and 3.
 */
package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** Parcelable holder; written as {@link OooOOO} reads it. */
public class PublicKeyCredentialParameters implements Parcelable {

    public static final Parcelable.Creator<PublicKeyCredentialParameters> CREATOR = new OooOOO();

    private final String type;
    /**
     * The field is boxed so it can be null, in which case writeIntegerObject leaves field 3 out.
     * An algorithm of 0, or a negative value such as -1, is still written as a value.
     */
    private final Integer algorithm;

    public PublicKeyCredentialParameters(String type, Integer algorithm) {
        this.type = type;
        this.algorithm = algorithm;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int flags) {
        int start = SafeParcelWriter.OooO00o(parcel);
        SafeParcelWriter.writeString(parcel, 2, type, false);
        SafeParcelWriter.writeIntegerObject(parcel, 3, algorithm, false);
        SafeParcelWriter.OooO0O0(parcel, start);
    }
}
