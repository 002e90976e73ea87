/*
 * Rebuilds an AdBreakInfo from a safe-parcel blob. createFromParcel reads the object header to
 * find where the blob ends, then reads field headers one by one and routes each by its id into a
 * local. It builds the object from those locals once the end is reached.
 */
package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class AdBreakInfoCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      // end is the absolute parcel position where this object's data stops, and the loop below
      // stops there.
      int end = SafeParcelReader.validateObjectHeader(parcel);
      // A local keeps its default when its id never appears, so a missing field gives 0, null or
      // false; if an id repeats, the last value wins.
      long field2 = 0L;
      long field4 = 0L;
      String field3 = null;
      boolean field5 = false;
      String[] field6 = null;
      boolean field7 = false;
      boolean field8 = false;

      while(parcel.dataPosition() < end) {
         int header = SafeParcelReader.readHeader(parcel);
         switch(SafeParcelReader.getFieldId(header)) {
         case 2:
            field2 = SafeParcelReader.readLong(parcel, header);
            break;
         case 3:
            field3 = SafeParcelReader.createString(parcel, header);
            break;
         case 4:
            field4 = SafeParcelReader.readLong(parcel, header);
            break;
         case 5:
            field5 = SafeParcelReader.readBoolean(parcel, header);
            break;
         case 6:
            field6 = SafeParcelReader.createStringArray(parcel, header);
            break;
         case 7:
            field7 = SafeParcelReader.readBoolean(parcel, header);
            break;
         case 8:
            field8 = SafeParcelReader.readBoolean(parcel, header);
            break;
         default:
            // An unknown id is skipped by its encoded size, so a blob with extra fields still
            // parses.
            SafeParcelReader.skipUnknownField(parcel, header);
         }
      }

      // Throws when the position after the loop is not exactly end.
      SafeParcelReader.ensureAtEnd(parcel, end);
      return new AdBreakInfo(field2, field3, field4, field5, field6, field7, field8);
   }

   @Override
   public final Object[] newArray(int size) {
      return new AdBreakInfo[size];
   }
}
