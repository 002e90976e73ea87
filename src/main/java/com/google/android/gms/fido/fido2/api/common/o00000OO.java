/*
 * Rebuilds a zzr from a SafeParcel-encoded Parcel. It walks the field headers up to the object's
 * end offset, keeps field 1 as a boolean and skips every other id; newArray supplies typed arrays
 * for the Parcelable machinery.
 */
package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * SafeParcelable creator for {@link zzr}.
 */
public final class o00000OO implements Parcelable.Creator<zzr> {
  @Override
  public zzr createFromParcel(Parcel in) {
    int fieldId;
    // Stays false when field 1 never appears; a repeated field 1 overwrites the earlier value.
    boolean flag = false;
    // The returned value is the end offset of this object's data, not a field id, because the loop
    // compares the read position against it.
    int safeParcelableFieldId = SafeParcelReader.validateObjectHeader(in);
    while (in.dataPosition() < safeParcelableFieldId) {
      int fieldHeaderPosition = SafeParcelReader.readHeader(in);
      fieldId = SafeParcelReader.getFieldId(fieldHeaderPosition);
      switch (fieldId) {
        case 1:
          flag = SafeParcelReader.readBoolean(in, fieldHeaderPosition);
          break;
        default:
          SafeParcelReader.skipUnknownField(in, fieldHeaderPosition);
      }
    }
    // Checks that reading stopped exactly on that end offset after the last field.
    SafeParcelReader.ensureAtEnd(in, safeParcelableFieldId);
    return new zzr(flag);
  }

  @Override
  public zzr[] newArray(int size) {
    return new zzr[size];
  }
}
