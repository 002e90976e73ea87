/*
 * Parcelable.Creator that rebuilds a NotificationAction from a SafeParcel. It reads the end
 * offset, then loops over field headers until the data position reaches that offset. Field ids 2
 * and 4 are strings and id 3 is an int; any other id is skipped. Fields that never appear keep
 * null or 0.
 */
package com.google.android.gms.cast.framework.media;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class o000O implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel1) {
        int end = SafeParcelReader.Oooo0O0(parcel1);
        String stringField2 = null;
        String stringField4 = null;
        int intField3 = 0;
        while (parcel1.dataPosition() < end) {
            // Each header encodes a field id. The id selects which reader handles the value that
            // follows it.
            int header = SafeParcelReader.OooOoOO(parcel1);
            int fieldId = SafeParcelReader.OooOo0(header);
            if (fieldId == 2) {
                stringField2 = SafeParcelReader.OooOOOO(parcel1, header);
            } else if (fieldId == 3) {
                intField3 = SafeParcelReader.OooOoo(parcel1, header);
            } else if (fieldId != 4) {
                // Ids other than 2, 3 and 4 are stepped over, so extra fields in the parcel do not
                // stop the loop.
                SafeParcelReader.Oooo0(parcel1, header);
            } else {
                stringField4 = SafeParcelReader.OooOOOO(parcel1, header);
            }
        }
        // Called with the end offset once the loop finishes, to check where reading stopped.
        SafeParcelReader.OooOo00(parcel1, end);
        return new NotificationAction(stringField2, intField3, stringField4);
    }

    @Override
    public final Object[] newArray(int size) {
        // Needed by the Parcelable contract for array creation; the new slots are all null.
        return new NotificationAction[size];
    }
}
