/*
 * Rebuilds a zzw from a SafeParcel-encoded Parcel, keeping field 1 as a boolean and skipping other
 * ids until the object's end offset; the reading logic matches the zzr creator o00000OO.
 */
package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * SafeParcelable creator for {@link zzw}.
 */
public final class o0000oo implements Parcelable.Creator<zzw> {
  @Override
  public zzw createFromParcel(Parcel in) {
    int fieldId;
    // Defaults to false when field 1 is missing; a repeated field 1 overwrites the earlier value.
    boolean flag = false;
    // End offset of this object's data; the loop stops once the read position reaches it.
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
    // Checks that reading ended exactly on the end offset.
    SafeParcelReader.ensureAtEnd(in, safeParcelableFieldId);
    return new zzw(flag);
  }

  @Override
  public zzw[] newArray(int size) {
    return new zzw[size];
  }
}
