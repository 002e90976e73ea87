/*
 * Rebuilds ImageHints from a parcel: field ids 2, 3 and 4 each carry an int passed to the
 * constructor in that order, and other ids are skipped through Oooo0.
 */
package com.google.android.gms.cast.framework.media;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class o0000O implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // All three default to 0 when their id is absent.
        int i = 0;
        int i2 = 0;
        int i3 = 0;
        int end = SafeParcelReader.Oooo0O0(parcel);
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.OooOoOO(parcel);
            switch (SafeParcelReader.OooOo0(header)) {
                case 2:
                    i = SafeParcelReader.OooOoo(parcel, header);
                    break;
                case 3:
                    i2 = SafeParcelReader.OooOoo(parcel, header);
                    break;
                case 4:
                    i3 = SafeParcelReader.OooOoo(parcel, header);
                    break;
                default:
                    SafeParcelReader.Oooo0(parcel, header);
                    break;
            }
        }
        SafeParcelReader.OooOo00(parcel, end);
        // Example: a parcel holding only id 4 with value 7 gives ImageHints(0, 0, 7); a repeated
        // id keeps its last value.
        return new ImageHints(i, i2, i3);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ImageHints[i];
    }
}
