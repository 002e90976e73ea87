/*
 * Rebuilds zzq objects from a parcel, reading field 1 as a boolean, 2 as a string, and 3 and 4 as
 * ints, in the order the constructor takes them.
 */
package com.google.android.gms.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/** Creator for {@link zzq}. */
public final class oo000o implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.Oooo0O0(parcel);
        // Absent fields keep these defaults: false, null, 0 and 0.
        boolean flag = false;
        String text = null;
        int firstNumber = 0;
        int secondNumber = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.OooOoOO(parcel);
            // A repeated field id overwrites the earlier value, so the last occurrence wins, and
            // unlisted ids go to Oooo0.
            switch (SafeParcelReader.OooOo0(header)) {
                case 1:
                    flag = SafeParcelReader.OooOo0O(parcel, header);
                    break;
                case 2:
                    text = SafeParcelReader.OooOOOO(parcel, header);
                    break;
                case 3:
                    firstNumber = SafeParcelReader.OooOoo(parcel, header);
                    break;
                case 4:
                    secondNumber = SafeParcelReader.OooOoo(parcel, header);
                    break;
                default:
                    SafeParcelReader.Oooo0(parcel, header);
                    break;
            }
        }
        SafeParcelReader.OooOo00(parcel, end);
        return new zzq(flag, text, firstNumber, secondNumber);
    }

    @Override
    public final Object[] newArray(int size) {
        // Only allocates the array, and each slot starts as null.
        return new zzq[size];
    }
}
