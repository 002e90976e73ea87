/*
 * Rebuilds UvmEntries from a SafeParcel-encoded Parcel whose field 1 holds a typed list of
 * UvmEntry objects, each decoded by UvmEntry.CREATOR. Other ids are skipped until the object's end
 * offset.
 */
package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

/**
 * SafeParcelable creator for {@link UvmEntries}.
 */
public final class o00Ooo implements Parcelable.Creator<UvmEntries> {
  @Override
  public UvmEntries createFromParcel(Parcel in) {
    // Stays null when field 1 is absent, so the constructor receives null rather than an empty
    // list.
    ArrayList<UvmEntry> uvmEntryList = null;
    int fieldId;
    int safeParcelableFieldId = SafeParcelReader.validateObjectHeader(in);
    while (in.dataPosition() < safeParcelableFieldId) {
      int fieldHeaderPosition = SafeParcelReader.readHeader(in);
      fieldId = SafeParcelReader.getFieldId(fieldHeaderPosition);
      switch (fieldId) {
        case 1:
          // Builds a new ArrayList by handing each element of this field to UvmEntry.CREATOR in
          // turn.
          uvmEntryList = SafeParcelReader.createTypedList(
              in, fieldHeaderPosition, UvmEntry.CREATOR);
          break;

        default:
          SafeParcelReader.skipUnknownField(in, fieldHeaderPosition);
      }
    }
    // Checks that reading stopped exactly at the end offset, after the whole list.
    SafeParcelReader.ensureAtEnd(in, safeParcelableFieldId);
    return new UvmEntries(uvmEntryList);
  }

  @Override
  public UvmEntries[] newArray(int size) {
    return new UvmEntries[size];
  }
}
