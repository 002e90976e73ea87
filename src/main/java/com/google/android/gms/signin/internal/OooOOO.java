/*
 * Parcelable creator that rebuilds a zak from a safe-parcel whose fields are read by id. Field 1
 * is the version code, 2 a ConnectionResult and 3 a zav, each nested object built by its own
 * creator.
 */
package com.google.android.gms.signin.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.zav;

public final class OooOOO implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        ConnectionResult connectionResult = null;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        zav resolveAccountResponse = null;
        // An absent field 1 leaves the version at 0; absent nested fields stay null.
        int versionCode = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    versionCode = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    connectionResult = SafeParcelReader.createParcelable(parcel, header, ConnectionResult.CREATOR);
                    break;
                case 3:
                    resolveAccountResponse = SafeParcelReader.createParcelable(parcel, header, zav.CREATOR);
                    break;
                default:
                    // Unknown ids are skipped by their encoded size, so a parcel with extra fields
                    // still parses.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws if the read position does not land exactly on end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zak(versionCode, connectionResult, resolveAccountResponse);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zak[size];
    }
}
