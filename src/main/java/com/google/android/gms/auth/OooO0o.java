/*
 * Rebuilds a TokenData from a SafeParcel-encoded Parcel. It reads the header for the end offset,
 * loops over tagged fields 1 to 7 storing each in a local, and skips unknown ids. It then checks
 * that the read ended exactly at the end and calls the constructor with the values in field-id
 * order.
 */
package com.google.android.gms.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class OooO0o implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String str = null;
        // Boxed, so when field 3 is absent the value passed to the constructor is null, not 0.
        Long l = null;
        ArrayList<String> arrayList = null;
        String str2 = null;
        int i2 = 0;
        // The flags for ids 4 and 5 default to false when they are absent.
        boolean z = false;
        boolean z2 = false;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    i2 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    str = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    l = SafeParcelReader.readLongObject(parcel, header);
                    break;
                case 4:
                    z = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 5:
                    z2 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 6:
                    // Read as a list of strings; it stays null if id 6 never appears.
                    arrayList = SafeParcelReader.createStringList(parcel, header);
                    break;
                case 7:
                    str2 = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new TokenData(i2, str, l, z, z2, arrayList, str2);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        // Returns a TokenData array of the given size with every slot null.
        return new TokenData[i];
    }
}
