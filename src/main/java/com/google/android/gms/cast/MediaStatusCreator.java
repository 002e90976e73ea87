/*
 * Rebuilds a MediaStatus from a safe-parcel blob. It holds ids 2 to 22: scalars, a long array, a
 * string, a typed list of MediaQueueItem, and nested AdBreakStatus, VideoInfo,
 * MediaLiveSeekableRange and MediaQueueData objects. Each value is decoded into a local while the
 * position is below the end from the object header. The 21 locals then go to the constructor in id
 * order.
 */
package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class MediaStatusCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      // end bounds the loop. Reading another object's fields would follow if the loop ran past it.
      int end = SafeParcelReader.validateObjectHeader(parcel);
      // Every local starts at null, 0, 0.0 or false, and keeps that value if its id is absent; a
      // repeated id overwrites the earlier value.
      MediaInfo mediaInfo = null;
      long field3 = 0L;
      int field4 = 0;
      double field5 = 0.0D;
      int field6 = 0;
      int field7 = 0;
      long field8 = 0L;
      long field9 = 0L;
      double field10 = 0.0D;
      boolean field11 = false;
      long[] field12 = null;
      int field13 = 0;
      int field14 = 0;
      String field15 = null;
      int field16 = 0;
      ArrayList queueItems = null;
      boolean field18 = false;
      AdBreakStatus adBreakStatus = null;
      VideoInfo videoInfo = null;
      MediaLiveSeekableRange liveSeekableRange = null;
      MediaQueueData queueData = null;

      while(parcel.dataPosition() < end) {
         int header = SafeParcelReader.readHeader(parcel);
         // The id is taken from the header alone; the matching read uses the same header to find
         // the field's size.
         switch(SafeParcelReader.getFieldId(header)) {
         case 2:
            mediaInfo = SafeParcelReader.createParcelable(parcel, header, MediaInfo.CREATOR);
            break;
         case 3:
            field3 = SafeParcelReader.readLong(parcel, header);
            break;
         case 4:
            field4 = SafeParcelReader.readInt(parcel, header);
            break;
         case 5:
            field5 = SafeParcelReader.readDouble(parcel, header);
            break;
         case 6:
            field6 = SafeParcelReader.readInt(parcel, header);
            break;
         case 7:
            field7 = SafeParcelReader.readInt(parcel, header);
            break;
         case 8:
            field8 = SafeParcelReader.readLong(parcel, header);
            break;
         case 9:
            field9 = SafeParcelReader.readLong(parcel, header);
            break;
         case 10:
            field10 = SafeParcelReader.readDouble(parcel, header);
            break;
         case 11:
            field11 = SafeParcelReader.readBoolean(parcel, header);
            break;
         case 12:
            field12 = SafeParcelReader.createLongArray(parcel, header);
            break;
         case 13:
            field13 = SafeParcelReader.readInt(parcel, header);
            break;
         case 14:
            field14 = SafeParcelReader.readInt(parcel, header);
            break;
         case 15:
            field15 = SafeParcelReader.createString(parcel, header);
            break;
         case 16:
            field16 = SafeParcelReader.readInt(parcel, header);
            break;
         case 17:
            // Each queue item is decoded by MediaQueueItem.CREATOR, which reads its own nested
            // MediaInfo; the list is null, not empty, when id 17 is missing.
            queueItems = SafeParcelReader.createTypedList(parcel, header, MediaQueueItem.CREATOR);
            break;
         case 18:
            field18 = SafeParcelReader.readBoolean(parcel, header);
            break;
         case 19:
            // The nested objects for ids 19 to 22 are each read by the CREATOR of their own type,
            // in place within this blob.
            adBreakStatus = SafeParcelReader.createParcelable(parcel, header, AdBreakStatus.CREATOR);
            break;
         case 20:
            videoInfo = SafeParcelReader.createParcelable(parcel, header, VideoInfo.CREATOR);
            break;
         case 21:
            liveSeekableRange = SafeParcelReader.createParcelable(parcel, header, MediaLiveSeekableRange.CREATOR);
            break;
         case 22:
            queueData = SafeParcelReader.createParcelable(parcel, header, MediaQueueData.CREATOR);
            break;
         default:
            // An unknown id is skipped by its length, so a blob with newer ids still parses.
            SafeParcelReader.skipUnknownField(parcel, header);
         }
      }

      // Throws if the reads ended anywhere other than exactly at end.
      SafeParcelReader.ensureAtEnd(parcel, end);
      // The argument order must match the constructor's parameter order; swapping two ints of the
      // same type would compile but mix up their values.
      return new MediaStatus(mediaInfo, field3, field4, field5, field6, field7, field8, field9, field10, field11, field12, field13, field14, field15, field16, queueItems, field18, adBreakStatus, videoInfo, liveSeekableRange, queueData);
   }

   @Override
   public final Object[] newArray(int size) {
      return new MediaStatus[size];
   }
}
