/*
 * Rebuilds Status objects from a parcel by reading numbered fields until the bound returned by
 * Oooo0O0 is reached, then passes what was read to the Status constructor.
 */
package com.google.android.gms.common.api;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/** Creator for {@link Status}. */
public final class o0OoOo0 implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.Oooo0O0(parcel);
        // Absent fields keep these defaults, so a parcel holding only fields 1 and 2 yields
        // version code 0 and a null pending intent and connection result.
        String message = null;
        PendingIntent pendingIntent = null;
        ConnectionResult connectionResult = null;
        int versionCode = 0;
        int statusCode = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.OooOoOO(parcel);
            int fieldId = SafeParcelReader.OooOo0(header);
            if (fieldId == 1) {
                statusCode = SafeParcelReader.OooOoo(parcel, header);
            } else if (fieldId == 2) {
                message = SafeParcelReader.OooOOOO(parcel, header);
            } else if (fieldId == 3) {
                pendingIntent = SafeParcelReader.OooOOO(parcel, header, PendingIntent.CREATOR);
            } else if (fieldId != 4) {
                if (fieldId != 1000) {
                    SafeParcelReader.Oooo0(parcel, header);
                } else {
                    versionCode = SafeParcelReader.OooOoo(parcel, header);
                }
            } else {
                connectionResult =
                        SafeParcelReader.OooOOO(parcel, header, ConnectionResult.CREATOR);
            }
        }
        SafeParcelReader.OooOo00(parcel, end);
        // The version code from field 1000 goes first, ahead of the status code from field 1.
        return new Status(versionCode, statusCode, message, pendingIntent, connectionResult);
    }

    @Override
    public final Object[] newArray(int size) {
        return new Status[size];
    }
}
