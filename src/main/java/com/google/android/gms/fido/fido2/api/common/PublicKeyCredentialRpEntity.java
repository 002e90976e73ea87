/*
 * Parcels three strings (id, name and icon) as SafeParcel fields 2, 3 and 4, each written only
 * when non-null.
 */
package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** Parcelable holder; written as {@link OooOo00} reads it. */
public class PublicKeyCredentialRpEntity implements Parcelable {

    public static final Parcelable.Creator<PublicKeyCredentialRpEntity> CREATOR = new OooOo00();

    private final String id;
    private final String name;
    private final String icon;

    public PublicKeyCredentialRpEntity(String id, String name, String icon) {
        this.id = id;
        this.name = name;
        this.icon = icon;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int flags) {
        // The int from OooO00o is kept in start and given back to OooO0O0 after the last field, so
        // any new field must be written between those two calls.
        int start = SafeParcelWriter.OooO00o(parcel);
        SafeParcelWriter.writeString(parcel, 2, id, false);
        SafeParcelWriter.writeString(parcel, 3, name, false);
        SafeParcelWriter.writeString(parcel, 4, icon, false);
        SafeParcelWriter.OooO0O0(parcel, start);
    }
}
