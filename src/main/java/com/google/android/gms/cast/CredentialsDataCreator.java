/*
 * Rebuilds a CredentialsData from a safe-parcel blob holding two strings, under ids 1 and 2.
 * Fields are read until the end position from the object header.
 */
package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class CredentialsDataCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = SafeParcelReader.validateObjectHeader(parcel);
      String field1 = null;
      String field2 = null;

      while(parcel.dataPosition() < end) {
         int header = SafeParcelReader.readHeader(parcel);
         int fieldId = SafeParcelReader.getFieldId(header);
         // Nested ifs act as a switch: id 1 goes to field1, id 2 to field2, and any other id is
         // skipped by its length.
         if (fieldId != 1) {
            if (fieldId != 2) {
               SafeParcelReader.skipUnknownField(parcel, header);
            } else {
               field2 = SafeParcelReader.createString(parcel, header);
            }
         } else {
            field1 = SafeParcelReader.createString(parcel, header);
         }
      }

      // Throws if the reads did not stop exactly at end; a missing id leaves its string null.
      SafeParcelReader.ensureAtEnd(parcel, end);
      return new CredentialsData(field1, field2);
   }

   @Override
   public final Object[] newArray(int size) {
      return new CredentialsData[size];
   }
}
