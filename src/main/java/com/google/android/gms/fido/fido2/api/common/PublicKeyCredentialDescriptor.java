/*
 * Parcels a credential descriptor (a type string, id bytes and a list of Transport values) as
 * SafeParcel fields 2, 3 and 4 between OooO00o and OooO0O0.
 */
package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.fido.common.Transport;

import java.util.ArrayList;

/** Parcelable holder; written as {@link OooOOO0} reads it. */
public class PublicKeyCredentialDescriptor implements Parcelable {

    public static final Parcelable.Creator<PublicKeyCredentialDescriptor> CREATOR = new OooOOO0();

    private final String type;
    private final byte[] id;
    private final ArrayList<Transport> transports;

    public PublicKeyCredentialDescriptor(String type, byte[] id, ArrayList<Transport> transports) {
        this.type = type;
        this.id = id;
        this.transports = transports;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int flags) {
        int start = SafeParcelWriter.OooO00o(parcel);
        SafeParcelWriter.writeString(parcel, 2, type, false);
        SafeParcelWriter.writeByteArray(parcel, 3, id, false);
        // writeTypedList emits each Transport through its own Parcelable writing, in list order. A
        // null list adds no field 4, while an empty list is written as a list of zero elements.
        SafeParcelWriter.writeTypedList(parcel, 4, transports, false);
        SafeParcelWriter.OooO0O0(parcel, start);
    }
}
