/*
 * Parcels a single boolean flag as SafeParcel field 1, written between OooO00o and OooO0O0 with
 * the start value passed through.
 */
package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** Parcelable holder; written as {@link OooO0o} reads it. */
public class GoogleThirdPartyPaymentExtension implements Parcelable {

    public static final Parcelable.Creator<GoogleThirdPartyPaymentExtension> CREATOR = new OooO0o();

    private final boolean thirdPartyPayment;

    public GoogleThirdPartyPaymentExtension(boolean thirdPartyPayment) {
        this.thirdPartyPayment = thirdPartyPayment;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int flags) {
        int start = SafeParcelWriter.OooO00o(parcel);
        // A primitive boolean is always present, so field 1 appears in every parcel written here,
        // and false is written as a value rather than omitted.
        SafeParcelWriter.writeBoolean(parcel, 1, thirdPartyPayment);
        SafeParcelWriter.OooO0O0(parcel, start);
    }
}
