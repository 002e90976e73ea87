/*
 * Parcels a user entity (an id byte array plus name, icon and displayName strings) as SafeParcel
 * fields 2 to 5 between OooO00o and OooO0O0.
 */
package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** Parcelable holder; written as {@link Oooo000} reads it. */
public class PublicKeyCredentialUserEntity implements Parcelable {

    public static final Parcelable.Creator<PublicKeyCredentialUserEntity> CREATOR = new Oooo000();

    /**
     * Held by reference, so changes the caller makes to this array after construction show up in
     * the next writeToParcel.
     */
    private final byte[] id;
    private final String name;
    private final String icon;
    private final String displayName;

    public PublicKeyCredentialUserEntity(byte[] id, String name, String icon, String displayName) {
        this.id = id;
        this.name = name;
        this.icon = icon;
        this.displayName = displayName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int flags) {
        int start = SafeParcelWriter.OooO00o(parcel);
        // Each field whose value is null is left out, so a user with only id and name set yields
        // just fields 2 and 3.
        SafeParcelWriter.writeByteArray(parcel, 2, id, false);
        SafeParcelWriter.writeString(parcel, 3, name, false);
        SafeParcelWriter.writeString(parcel, 4, icon, false);
        SafeParcelWriter.writeString(parcel, 5, displayName, false);
        SafeParcelWriter.OooO0O0(parcel, start);
    }
}
