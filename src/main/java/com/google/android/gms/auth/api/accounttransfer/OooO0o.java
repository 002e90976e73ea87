/*
 * Rebuilds a zzw from a SafeParcel-encoded Parcel while noting which field ids appeared. Ids 1 to
 * 6 are read into locals and added to the presence set. Ids 5 and 6 are nested parcelables built
 * with PendingIntent.CREATOR and DeviceMetaData.CREATOR. Unknown ids are skipped and not recorded,
 * and a final offset check throws ParseException with the end offset when reading ran past it.
 */
package com.google.android.gms.auth.api.accounttransfer;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.HashSet;
import java.util.Set;

public final class OooO0o implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Ids of the fields present in the parcel
        Set hashSet = new HashSet<>();
        int i = 0;
        String str = null;
        // The byte array, PendingIntent and DeviceMetaData stay null when their ids are absent.
        byte[] bArr = null;
        PendingIntent pendingIntent = null;
        DeviceMetaData deviceMetaData = null;
        int i2 = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    i = SafeParcelReader.readInt(parcel, header);
                    // The id is recorded even when the int read is 0, so presence stays distinct
                    // from the default value.
                    hashSet.add(1);
                    break;
                case 2:
                    str = SafeParcelReader.createString(parcel, header);
                    hashSet.add(2);
                    break;
                case 3:
                    i2 = SafeParcelReader.readInt(parcel, header);
                    hashSet.add(3);
                    break;
                case 4:
                    bArr = SafeParcelReader.createByteArray(parcel, header);
                    hashSet.add(4);
                    break;
                case 5:
                    pendingIntent = SafeParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
                    hashSet.add(5);
                    break;
                case 6:
                    deviceMetaData = SafeParcelReader.createParcelable(parcel, header, DeviceMetaData.CREATOR);
                    hashSet.add(6);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        if (parcel.dataPosition() == end) {
            // Arguments are the presence set, then ids 1 through 6 in order; note that i2 is id 3,
            // not id 2.
            return new zzw(hashSet, i, str, i2, bArr, pendingIntent, deviceMetaData);
        }
        throw new SafeParcelReader.ParseException("Overread allowed size end=" + end, parcel);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new zzw[i];
    }
}
