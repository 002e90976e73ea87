/*
 * Rebuilds a TextTrackStyle from a safe-parcel blob. The loop reads field headers up to the end
 * from the object header and decodes ids 2 to 13: one float, nine ints and two strings. Ids it
 * doesn't know are skipped. The twelve locals then go to the constructor in id order.
 */
package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class TextTrackStyleCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      // The loop stops at end, and ensureAtEnd checks that the position landed exactly on it.
      int end = SafeParcelReader.validateObjectHeader(parcel);
      // An absent id leaves its local at 0, 0.0F or null; a repeated id keeps the last value read.
      float field2 = 0.0F;
      int field3 = 0;
      int field4 = 0;
      int field5 = 0;
      int field6 = 0;
      int field7 = 0;
      int field8 = 0;
      int field9 = 0;
      String field10 = null;
      int field11 = 0;
      int field12 = 0;
      String field13 = null;

      while(parcel.dataPosition() < end) {
         int header = SafeParcelReader.readHeader(parcel);
         switch(SafeParcelReader.getFieldId(header)) {
         case 2:
            // Id 2 is the only float, so it must be read with readFloat; any other reader would
            // read the wrong size for this field.
            field2 = SafeParcelReader.readFloat(parcel, header);
            break;
         case 3:
            field3 = SafeParcelReader.readInt(parcel, header);
            break;
         case 4:
            field4 = SafeParcelReader.readInt(parcel, header);
            break;
         case 5:
            field5 = SafeParcelReader.readInt(parcel, header);
            break;
         case 6:
            field6 = SafeParcelReader.readInt(parcel, header);
            break;
         case 7:
            field7 = SafeParcelReader.readInt(parcel, header);
            break;
         case 8:
            field8 = SafeParcelReader.readInt(parcel, header);
            break;
         case 9:
            field9 = SafeParcelReader.readInt(parcel, header);
            break;
         case 10:
            // Ids 10 and 13 are the strings, so their locals stay null when absent.
            field10 = SafeParcelReader.createString(parcel, header);
            break;
         case 11:
            field11 = SafeParcelReader.readInt(parcel, header);
            break;
         case 12:
            field12 = SafeParcelReader.readInt(parcel, header);
            break;
         case 13:
            field13 = SafeParcelReader.createString(parcel, header);
            break;
         default:
            // Skipped by the length in its header, so a blob with extra ids still parses.
            SafeParcelReader.skipUnknownField(parcel, header);
         }
      }

      // Throws if the reads overshot or fell short of end.
      SafeParcelReader.ensureAtEnd(parcel, end);
      // Nine int arguments share one type, so swapping two of them would compile but pass the
      // wrong values.
      return new TextTrackStyle(field2, field3, field4, field5, field6, field7, field8, field9, field10, field11, field12, field13);
   }

   @Override
   public final Object[] newArray(int size) {
      return new TextTrackStyle[size];
   }
}
