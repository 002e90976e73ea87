/*
 * Rebuilds an ApplicationMetadata from a safe-parcel blob. The loop reads field headers up to the
 * end position taken from the object header, and decodes each known id into a typed local. Nested
 * values are built by the CREATOR of their own type. Ids 2 to 9 are then passed to the constructor
 * in id order.
 */
package com.google.android.gms.cast;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.images.WebImage;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class ApplicationMetadataCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = SafeParcelReader.validateObjectHeader(parcel);
      String field2 = null;
      String field3 = null;
      // Left raw because createTypedList is called with WebImage.CREATOR; it stays null when id 4
      // is absent, not an empty list.
      ArrayList webImages = null;
      ArrayList<String> field5 = null;
      String field6 = null;
      Uri uri = null;
      String field8 = null;
      String field9 = null;

      while(parcel.dataPosition() < end) {
         int header = SafeParcelReader.readHeader(parcel);
         switch(SafeParcelReader.getFieldId(header)) {
         case 2:
            field2 = SafeParcelReader.createString(parcel, header);
            break;
         case 3:
            field3 = SafeParcelReader.createString(parcel, header);
            break;
         case 4:
            // Each element is decoded by WebImage.CREATOR in the order it was written.
            webImages = SafeParcelReader.createTypedList(parcel, header, WebImage.CREATOR);
            break;
         case 5:
            field5 = SafeParcelReader.createStringList(parcel, header);
            break;
         case 6:
            field6 = SafeParcelReader.createString(parcel, header);
            break;
         case 7:
            // Uri is decoded by the platform's own Uri.CREATOR, nested inside this blob.
            uri = SafeParcelReader.createParcelable(parcel, header, Uri.CREATOR);
            break;
         case 8:
            field8 = SafeParcelReader.createString(parcel, header);
            break;
         case 9:
            field9 = SafeParcelReader.createString(parcel, header);
            break;
         default:
            // Unknown ids are skipped by their length, so newer fields don't break this reader.
            SafeParcelReader.skipUnknownField(parcel, header);
         }
      }

      // Fails unless the reads stopped exactly at end.
      SafeParcelReader.ensureAtEnd(parcel, end);
      return new ApplicationMetadata(field2, field3, webImages, field5, field6, uri, field8, field9);
   }

   @Override
   public final Object[] newArray(int size) {
      return new ApplicationMetadata[size];
   }
}
