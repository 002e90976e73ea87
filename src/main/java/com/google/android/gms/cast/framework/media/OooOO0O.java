/*
 * Rebuilds a CastMediaOptions from a parcel by reading tagged fields up to the object's end
 * position and passing them to the constructor.
 */
package com.google.android.gms.cast.framework.media;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class OooOO0O implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        String str = null;
        String str2 = null;
        boolean z = false;
        boolean z2 = false;
        IBinder iBinder = null;
        NotificationOptions notificationOptions = null;
        // End position of this object's data; headers are read until dataPosition reaches it.
        int end = SafeParcelReader.Oooo0O0(parcel);
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.OooOoOO(parcel);
            // Field id from the header: 2 and 3 are strings, 4 a binder, 5 a nested
            // NotificationOptions, 6 and 7 booleans.
            switch (SafeParcelReader.OooOo0(header)) {
                case 2:
                    str = SafeParcelReader.OooOOOO(parcel, header);
                    break;
                case 3:
                    str2 = SafeParcelReader.OooOOOO(parcel, header);
                    break;
                case 4:
                    iBinder = SafeParcelReader.OooOoo0(parcel, header);
                    break;
                case 5:
                    notificationOptions = SafeParcelReader.OooOOO(parcel, header, NotificationOptions.CREATOR);
                    break;
                case 6:
                    z = SafeParcelReader.OooOo0O(parcel, header);
                    break;
                case 7:
                    z2 = SafeParcelReader.OooOo0O(parcel, header);
                    break;
                // Other ids go to Oooo0.
                default:
                    SafeParcelReader.Oooo0(parcel, header);
                    break;
            }
        }
        SafeParcelReader.OooOo00(parcel, end);
        // Argument order differs from id order: the booleans from ids 6 and 7 come last. A parcel
        // holding only id 3 yields (null, str2, null, null, false, false).
        return new CastMediaOptions(str, str2, iBinder, notificationOptions, z, z2);
    }

    @Override
    public final Object[] newArray(int i) {
        return new CastMediaOptions[i];
    }
}
