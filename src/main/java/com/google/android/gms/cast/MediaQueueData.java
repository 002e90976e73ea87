/*
 * Carries a media queue's properties across a Parcel. writeToParcel writes each field under a
 * numeric id from 2 to 8, and CREATOR reads them back by the same ids and passes them to the
 * constructor. The reader loops over tagged fields until the end offset from validateObjectHeader.
 * So fields may come in any order, unknown ids are skipped, and ids it never sees leave their
 * defaults of null, 0 or 0L. Queue items are read through MediaQueueItem.CREATOR, so that creator
 * has to read what MediaQueueItem.writeToParcel writes.
 */
package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import java.util.List;

/** Properties of a media queue. */
public class MediaQueueData implements Parcelable {

    public static final Parcelable.Creator<MediaQueueData> CREATOR = new Parcelable.Creator<MediaQueueData>() {
        @Override
        public MediaQueueData createFromParcel(Parcel parcel) {
            // Offset just past this object's fields; the loop stops there, and ensureAtEnd then
            // checks that reading ended exactly at it.
            int end = SafeParcelReader.validateObjectHeader(parcel);
            String queueId = null;
            String entity = null;
            int queueType = 0;
            String name = null;
            List<MediaQueueItem> items = null;
            int repeatMode = 0;
            long startTime = 0L;
            // Each pass reads one field header and dispatches on its id. For example, a header
            // with id 7 fills repeatMode, while an id such as 9, which writeToParcel never writes,
            // goes to skipUnknownField.
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                switch (SafeParcelReader.getFieldId(header)) {
                    case 2: queueId = SafeParcelReader.createString(parcel, header); break;
                    case 3: entity = SafeParcelReader.createString(parcel, header); break;
                    case 4: queueType = SafeParcelReader.readInt(parcel, header); break;
                    case 5: name = SafeParcelReader.createString(parcel, header); break;
                    case 6: items = SafeParcelReader.createTypedList(parcel, header, MediaQueueItem.CREATOR); break;
                    case 7: repeatMode = SafeParcelReader.readInt(parcel, header); break;
                    case 8: startTime = SafeParcelReader.readLong(parcel, header); break;
                    default: SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new MediaQueueData(queueId, entity, queueType, name, items, repeatMode, startTime);
        }

        @Override
        public MediaQueueData[] newArray(int size) {
            return new MediaQueueData[size];
        }
    };

    String queueId;
    String entity;
    int queueType;
    String name;
    List<MediaQueueItem> items;
    int repeatMode;
    long startTime;

    public MediaQueueData(String queueId, String entity, int queueType, String name, List<MediaQueueItem> items, int repeatMode, long startTime) {
        this.queueId = queueId;
        this.entity = entity;
        this.queueType = queueType;
        this.name = name;
        this.items = items;
        this.repeatMode = repeatMode;
        this.startTime = startTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The int from OooO00o is handed back to OooO0O0 after the last field, and every field
        // write in this method sits between those two calls.
        int start = SafeParcelWriter.OooO00o(parcel);
        // These ids must stay equal to the case labels in CREATOR; changing one side alone sends a
        // value into the wrong field or into skipUnknownField.
        SafeParcelWriter.writeString(parcel, 2, queueId, false);
        SafeParcelWriter.writeString(parcel, 3, entity, false);
        SafeParcelWriter.writeInt(parcel, 4, queueType);
        SafeParcelWriter.writeString(parcel, 5, name, false);
        SafeParcelWriter.writeTypedList(parcel, 6, items, false);
        SafeParcelWriter.writeInt(parcel, 7, repeatMode);
        SafeParcelWriter.writeLong(parcel, 8, startTime);
        SafeParcelWriter.OooO0O0(parcel, start);
    }
}
