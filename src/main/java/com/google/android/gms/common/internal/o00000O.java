/*
 * Parcelable creator that rebuilds a MethodInvocation from nine tagged fields, read until the end
 * position. Ids 1, 2, 3, 8 and 9 are ints, ids 4 and 5 are longs, and ids 6 and 7 are strings.
 * Each value lands in its own local, and the locals go to the constructor in field-id order.
 */
package com.google.android.gms.common.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class o00000O implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.Oooo0O0(parcel);
        int i = 0;
        String str = null;
        long j = 0;
        long j2 = 0;
        int i2 = 0;
        int i3 = 0;
        int i4 = 0;
        // Field 9 defaults to -1 when absent, unlike the other ints, which default to 0.
        int i5 = -1;
        String str2 = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.OooOoOO(parcel);
            // Field order in the parcel does not matter, and a repeated id keeps its last value.
            switch (SafeParcelReader.OooOo0(header)) {
                case 1:
                    i = SafeParcelReader.OooOoo(parcel, header);
                    break;
                case 2:
                    i2 = SafeParcelReader.OooOoo(parcel, header);
                    break;
                case 3:
                    i3 = SafeParcelReader.OooOoo(parcel, header);
                    break;
                case 4:
                    j = SafeParcelReader.OooOooo(parcel, header);
                    break;
                case 5:
                    j2 = SafeParcelReader.OooOooo(parcel, header);
                    break;
                case 6:
                    str = SafeParcelReader.OooOOOO(parcel, header);
                    break;
                case 7:
                    str2 = SafeParcelReader.OooOOOO(parcel, header);
                    break;
                case 8:
                    i4 = SafeParcelReader.OooOoo(parcel, header);
                    break;
                case 9:
                    i5 = SafeParcelReader.OooOoo(parcel, header);
                    break;
                default:
                    // Unknown ids go to Oooo0 and leave every local untouched.
                    SafeParcelReader.Oooo0(parcel, header);
                    break;
            }
        }
        SafeParcelReader.OooOo00(parcel, end);
        // Example: a parcel holding only fields 1 and 6 gives MethodInvocation(i, 0, 0, 0, 0, str,
        // null, 0, -1).
        return new MethodInvocation(i, i2, i3, j, j2, str, str2, i4, i5);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new MethodInvocation[i];
    }
}
