/*
 * Rebuilds a VastAdsRequest from a safe-parcel blob holding two strings, under ids 2 and 3, read
 * until the end from the object header.
 */
package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class VastAdsRequestCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = SafeParcelReader.validateObjectHeader(parcel);
      String field2 = null;
      String field3 = null;

      while(parcel.dataPosition() < end) {
         int header = SafeParcelReader.readHeader(parcel);
         int fieldId = SafeParcelReader.getFieldId(header);
         // Nested ifs work as a switch: id 2 goes to field2, id 3 to field3, and any other id,
         // including 1, is skipped by its length.
         if (fieldId != 2) {
            if (fieldId != 3) {
               SafeParcelReader.skipUnknownField(parcel, header);
            } else {
               field3 = SafeParcelReader.createString(parcel, header);
            }
         } else {
            field2 = SafeParcelReader.createString(parcel, header);
         }
      }

      // Fails unless reading ended exactly at end; a missing id leaves its string null.
      SafeParcelReader.ensureAtEnd(parcel, end);
      return new VastAdsRequest(field2, field3);
   }

   @Override
   public final Object[] newArray(int size) {
      return new VastAdsRequest[size];
   }
}
