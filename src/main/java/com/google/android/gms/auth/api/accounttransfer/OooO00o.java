/*
 * Rebuilds a zzo from a SafeParcel-encoded Parcel and records which field ids were present. Each
 * known id (1 to 4) is read into a local and added to the set; unknown ids are skipped without
 * being recorded. After the loop it checks the end offset itself rather than calling ensureAtEnd,
 * and it throws ParseException on an overread.
 */
package com.google.android.gms.auth.api.accounttransfer;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public final class OooO00o implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Ids of the fields present in the parcel
        Set hashSet = new HashSet<>();
        int i = 0;
        ArrayList arrayList = null;
        zzs details = null;
        int i2 = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    i = SafeParcelReader.readInt(parcel, header);
                    // The id is added even when the value read is 0, so presence is kept apart
                    // from the default.
                    hashSet.add(1);
                    break;
                case 2:
                    // Each list element is built with zzu.CREATOR, while the single object for id
                    // 4 uses zzs.CREATOR.
                    arrayList = SafeParcelReader.createTypedList(parcel, header, zzu.CREATOR);
                    hashSet.add(2);
                    break;
                case 3:
                    i2 = SafeParcelReader.readInt(parcel, header);
                    hashSet.add(3);
                    break;
                case 4:
                    details = SafeParcelReader.createParcelable(parcel, header, zzs.CREATOR);
                    hashSet.add(4);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        if (parcel.dataPosition() == end) {
            // Arguments are the presence set, then ids 1, 2, 3 and 4 in order.
            return new zzo(hashSet, i, arrayList, i2, details);
        }
        throw new SafeParcelReader.ParseException("Overread allowed size end=" + end, parcel);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new zzo[i];
    }
}
