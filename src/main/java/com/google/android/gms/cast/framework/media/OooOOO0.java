/*
 * Rebuilds a NotificationOptions from a parcel: each tagged field read before the end position
 * fills one local, and all thirty-four locals go to the constructor in field-id order.
 */
package com.google.android.gms.cast.framework.media;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class OooOOO0 implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Each local keeps its default (null, 0 or false) when its id never appears, so the
        // constructor sees those values for absent fields.
        ArrayList<String> arrayList = null;
        int[] iArr = null;
        long j = 0;
        String str = null;
        IBinder iBinder = null;
        // i through i27 hold ids 6 through 32 in sequence: the suffix plus five gives the id, so
        // i12 is id 17 and i27 is id 32, while plain i is id 6.
        int i = 0;
        int i2 = 0;
        int i3 = 0;
        int i4 = 0;
        int i5 = 0;
        int i6 = 0;
        int i7 = 0;
        int i8 = 0;
        int i9 = 0;
        int i10 = 0;
        int i11 = 0;
        int i12 = 0;
        int i13 = 0;
        int i14 = 0;
        int i15 = 0;
        int i16 = 0;
        int i17 = 0;
        int i18 = 0;
        int i19 = 0;
        int i20 = 0;
        int i21 = 0;
        int i22 = 0;
        int i23 = 0;
        int i24 = 0;
        int i25 = 0;
        int i26 = 0;
        int i27 = 0;
        boolean z = false;
        boolean z2 = false;
        // Position where this object's data stops; reading continues while dataPosition is below
        // it.
        int end = SafeParcelReader.Oooo0O0(parcel);
        while (parcel.dataPosition() < end) {
            // Each header carries a field id, extracted by OooOo0 for the switch.
            int header = SafeParcelReader.OooOoOO(parcel);
            switch (SafeParcelReader.OooOo0(header)) {
                // Id 2 gives a list of strings.
                case 2:
                    arrayList = SafeParcelReader.OooOOo0(parcel, header);
                    break;
                // Id 3 gives an int array.
                case 3:
                    iArr = SafeParcelReader.OooOO0(parcel, header);
                    break;
                // Id 4 is the only long field.
                case 4:
                    j = SafeParcelReader.OooOooo(parcel, header);
                    break;
                case 5:
                    str = SafeParcelReader.OooOOOO(parcel, header);
                    break;
                // Ids 6 to 32 all go through OooOoo into the int locals.
                case 6:
                    i = SafeParcelReader.OooOoo(parcel, header);
                    break;
                case 7:
                    i2 = SafeParcelReader.OooOoo(parcel, header);
                    break;
                case 8:
                    i3 = SafeParcelReader.OooOoo(parcel, header);
                    break;
                case 9:
                    i4 = SafeParcelReader.OooOoo(parcel, header);
                    break;
                case 10:
                    i5 = SafeParcelReader.OooOoo(parcel, header);
                    break;
                case 11:
                    i6 = SafeParcelReader.OooOoo(parcel, header);
                    break;
                case 12:
                    i7 = SafeParcelReader.OooOoo(parcel, header);
                    break;
                case 13:
                    i8 = SafeParcelReader.OooOoo(parcel, header);
                    break;
                case 14:
                    i9 = SafeParcelReader.OooOoo(parcel, header);
                    break;
                case 15:
                    i10 = SafeParcelReader.OooOoo(parcel, header);
                    break;
                case 16:
                    i11 = SafeParcelReader.OooOoo(parcel, header);
                    break;
                case 17:
                    i12 = SafeParcelReader.OooOoo(parcel, header);
                    break;
                case 18:
                    i13 = SafeParcelReader.OooOoo(parcel, header);
                    break;
                case 19:
                    i14 = SafeParcelReader.OooOoo(parcel, header);
                    break;
                case 20:
                    i15 = SafeParcelReader.OooOoo(parcel, header);
                    break;
                case 21:
                    i16 = SafeParcelReader.OooOoo(parcel, header);
                    break;
                case 22:
                    i17 = SafeParcelReader.OooOoo(parcel, header);
                    break;
                case 23:
                    i18 = SafeParcelReader.OooOoo(parcel, header);
                    break;
                case 24:
                    i19 = SafeParcelReader.OooOoo(parcel, header);
                    break;
                case 25:
                    i20 = SafeParcelReader.OooOoo(parcel, header);
                    break;
                case 26:
                    i21 = SafeParcelReader.OooOoo(parcel, header);
                    break;
                case 27:
                    i22 = SafeParcelReader.OooOoo(parcel, header);
                    break;
                case 28:
                    i23 = SafeParcelReader.OooOoo(parcel, header);
                    break;
                case 29:
                    i24 = SafeParcelReader.OooOoo(parcel, header);
                    break;
                case 30:
                    i25 = SafeParcelReader.OooOoo(parcel, header);
                    break;
                case 31:
                    i26 = SafeParcelReader.OooOoo(parcel, header);
                    break;
                case 32:
                    i27 = SafeParcelReader.OooOoo(parcel, header);
                    break;
                // Id 33 is the binder; ids 34 and 35 are the two booleans.
                case 33:
                    iBinder = SafeParcelReader.OooOoo0(parcel, header);
                    break;
                case 34:
                    z = SafeParcelReader.OooOo0O(parcel, header);
                    break;
                // If an id repeats, its later value overwrites the earlier one, since every case
                // just reassigns its local.
                case 35:
                    z2 = SafeParcelReader.OooOo0O(parcel, header);
                    break;
                // Ids outside 2 to 35 go to Oooo0 so parsing continues past them.
                default:
                    SafeParcelReader.Oooo0(parcel, header);
                    break;
            }
        }
        // Calls OooOo00 with the end position once the loop exits, before the object is
        // constructed.
        SafeParcelReader.OooOo00(parcel, end);
        // Example: a parcel holding only ids 4 and 34 builds NotificationOptions(null, null, j,
        // null, 0, ..., 0, null, z, false).
        return new NotificationOptions(arrayList, iArr, j, str, i, i2, i3, i4, i5, i6, i7, i8, i9, i10, i11, i12, i13, i14, i15, i16, i17, i18, i19, i20, i21, i22, i23, i24, i25, i26, i27, iBinder, z, z2);
    }

    /**
     * Sized array for Parcelable array creation; its elements start as null.
     */
    @Override
    public final Object[] newArray(int i) {
        return new NotificationOptions[i];
    }
}
