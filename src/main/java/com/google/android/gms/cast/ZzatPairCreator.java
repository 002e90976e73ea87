/*
 * Rebuilds a zzav from a safe-parcel blob with two nested zzat values. Both are decoded by
 * zzat.CREATOR, and the id decides which slot each one fills.
 */
package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ZzatPairCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = SafeParcelReader.validateObjectHeader(parcel);
      zzat field2 = null;
      zzat field3 = null;

      while(parcel.dataPosition() < end) {
         int header = SafeParcelReader.readHeader(parcel);
         int fieldId = SafeParcelReader.getFieldId(header);
         // Id 2 fills field2 and id 3 fills field3; any other id is skipped by its length.
         if (fieldId != 2) {
            if (fieldId != 3) {
               SafeParcelReader.skipUnknownField(parcel, header);
            } else {
               field3 = SafeParcelReader.createParcelable(parcel, header, zzat.CREATOR);
            }
         } else {
            field2 = SafeParcelReader.createParcelable(parcel, header, zzat.CREATOR);
         }
      }

      SafeParcelReader.ensureAtEnd(parcel, end);
      // Either argument is null when its id was absent, after ensureAtEnd has confirmed the read
      // stopped exactly at end.
      return new zzav(field2, field3);
   }

   @Override
   public final Object[] newArray(int size) {
      return new zzav[size];
   }
}
