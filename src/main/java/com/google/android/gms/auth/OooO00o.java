/*
 * Turns a SafeParcel-encoded Parcel back into an AccountChangeEvent. createFromParcel reads the
 * object header to learn the end offset, then reads tagged fields one by one. It stores each known
 * id (1 to 6) in a local and skips any other id. It checks that reading stopped exactly at the end
 * before it builds the event, and newArray supplies typed arrays for the Parcelable framework.
 */
package com.google.android.gms.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class OooO00o implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Fields missing from the parcel keep these defaults: null for strings and zero for
        // numbers.
        String str = null;
        long j = 0;
        String str2 = null;
        int i2 = 0;
        int i3 = 0;
        int i4 = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    i2 = SafeParcelReader.readInt(parcel, header);
                    // continue and break act alike here, because nothing follows the switch in the
                    // loop body.
                    continue;
                case 2:
                    j = SafeParcelReader.readLong(parcel, header);
                    continue;
                case 3:
                    str2 = SafeParcelReader.createString(parcel, header);
                    continue;
                case 4:
                    i3 = SafeParcelReader.readInt(parcel, header);
                    continue;
                case 5:
                    i4 = SafeParcelReader.readInt(parcel, header);
                    continue;
                case 6:
                    str = SafeParcelReader.createString(parcel, header);
                    continue;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    continue;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new AccountChangeEvent(i2, j, str2, i3, i4, str);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new AccountChangeEvent[i];
    }
}
