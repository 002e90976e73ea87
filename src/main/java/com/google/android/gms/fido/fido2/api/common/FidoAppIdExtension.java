/*
 * Carries one string across a Parcel in the SafeParcel field layout, with writeToParcel placing
 * the field between SafeParcelWriter.OooO00o and OooO0O0 and handing the int from the first to the
 * second.
 */
package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** Parcelable holder; written as {@link o0000} reads it. */
public class FidoAppIdExtension implements Parcelable {

    public static final Parcelable.Creator<FidoAppIdExtension> CREATOR = new o0000();

    private final String appId;

    public FidoAppIdExtension(String appId) {
        this.appId = appId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int flags) {
        int start = SafeParcelWriter.OooO00o(parcel);
        // Field id 2 must match what the CREATOR reads, and with writeNull false a null appId is
        // left out rather than written.
        SafeParcelWriter.writeString(parcel, 2, appId, false);
        SafeParcelWriter.OooO0O0(parcel, start);
    }
}
