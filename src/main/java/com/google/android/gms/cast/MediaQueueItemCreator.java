/*
 * Rebuilds a MediaQueueItem from a safe-parcel blob. The loop reads field headers up to the end
 * from the object header. It decodes ids 2 to 9, with a nested MediaInfo, an int, a boolean, three
 * doubles, a long array and a string, and passes them to the constructor in id order.
 */
package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class MediaQueueItemCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        long[] field8 = null;
        String field9 = null;
        // Declaring field8 and field9 first is harmless, since neither touches the parcel before
        // this header read.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        double field5 = 0.0D;
        double field6 = 0.0D;
        double field7 = 0.0D;
        MediaInfo mediaInfo = null;
        boolean field4 = false;
        int field3 = 0;

        while(parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch(SafeParcelReader.getFieldId(header)) {
            case 2:
                // The nested MediaInfo is read with its own CREATOR inside this blob; it stays
                // null when id 2 is absent.
                mediaInfo = SafeParcelReader.createParcelable(parcel, header, MediaInfo.CREATOR);
                break;
            case 3:
                field3 = SafeParcelReader.readInt(parcel, header);
                break;
            case 4:
                field4 = SafeParcelReader.readBoolean(parcel, header);
                break;
            case 5:
                field5 = SafeParcelReader.readDouble(parcel, header);
                break;
            case 6:
                field6 = SafeParcelReader.readDouble(parcel, header);
                break;
            case 7:
                field7 = SafeParcelReader.readDouble(parcel, header);
                break;
            case 8:
                // The long array stays null, not empty, when id 8 is missing.
                field8 = SafeParcelReader.createLongArray(parcel, header);
                break;
            case 9:
                field9 = SafeParcelReader.createString(parcel, header);
                break;
            default:
                // Unknown ids are skipped by their encoded length, so extra fields don't break
                // parsing.
                SafeParcelReader.skipUnknownField(parcel, header);
            }
        }

        // Fails if the position after the loop is not exactly end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new MediaQueueItem(mediaInfo, field3, field4, field5, field6, field7, field8, field9);
    }

    @Override
    public final Object[] newArray(int size) {
        return new MediaQueueItem[size];
    }
}
