/*
 * Rebuilds a zzab from a SafeParcel-encoded Parcel by reading tagged fields up to the object's end
 * position, then passing the collected values to the zzab constructor; newArray supplies typed
 * arrays of the same type.
 */
package com.google.android.gms.cast.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.ApplicationMetadata;
import com.google.android.gms.cast.zzav;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class OooO0o implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        ApplicationMetadata applicationMetadata = null;
        double field2 = 0.0d;
        // validateObjectHeader consumes the object header and returns the absolute end position
        // that bounds the loop below.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        zzav field7 = null;
        double field8 = 0.0d;
        boolean field3 = false;
        int field4 = 0;
        int field6 = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            // Fields may arrive in any order; each id from 2 to 8 overwrites its local, so a
            // repeated id keeps the last value read.
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    field2 = SafeParcelReader.readDouble(parcel, header);
                    break;
                case 3:
                    field3 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 4:
                    field4 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 5:
                    applicationMetadata = SafeParcelReader.createParcelable(parcel, header, ApplicationMetadata.CREATOR);
                    break;
                case 6:
                    field6 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 7:
                    field7 = SafeParcelReader.createParcelable(parcel, header, zzav.CREATOR);
                    break;
                case 8:
                    field8 = SafeParcelReader.readDouble(parcel, header);
                    break;
                default:
                    // Unknown ids are skipped by their recorded length, so the fields after them
                    // still start at the right position.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Arguments follow field-id order, and absent fields keep their defaults: a parcel holding
        // only field 4 = 3 yields zzab(0.0, false, 3, null, 0, null, 0.0).
        return new zzab(field2, field3, field4, applicationMetadata, field6, field7, field8);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzab[size];
    }
}
