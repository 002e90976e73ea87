/*
 * Rebuilds a SaveAccountLinkingTokenResult from a safe-parcel blob whose only known field is a
 * PendingIntent.
 */
package com.google.android.gms.auth.api.identity;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

// Reads a SaveAccountLinkingTokenResult from its safe-parcel fields.
public final class OooOOO implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        PendingIntent pendingIntent = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            // Every id except 1 is skipped; id 1 is decoded through PendingIntent.CREATOR.
            if (SafeParcelReader.getFieldId(header) != 1) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                pendingIntent = SafeParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
            }
        }
        // Throws unless the cursor landed on end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The PendingIntent is null if field 1 was absent.
        return new SaveAccountLinkingTokenResult(pendingIntent);
    }

    @Override
    public final Object[] newArray(int i) {
        return new SaveAccountLinkingTokenResult[i];
    }
}
