/*
 * Rebuilds a zzy from a SafeParcel-encoded Parcel, reading field 1 as a long and skipping any
 * other id until the object's end offset.
 */
package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * SafeParcelable creator for {@link zzy}.
 */
public final class o0000O0 implements Parcelable.Creator<zzy> {
  @Override
  public zzy createFromParcel(Parcel in) {
    // Stays 0 when field 1 is absent; if field 1 appears twice, the last value read wins.
    long value = 0;
    int fieldId;
    // End offset of this object's data; each pass reads one header and moves past that field's
    // body.
    int safeParcelableFieldId = SafeParcelReader.validateObjectHeader(in);
    while (in.dataPosition() < safeParcelableFieldId) {
      int fieldHeaderPosition = SafeParcelReader.readHeader(in);
      fieldId = SafeParcelReader.getFieldId(fieldHeaderPosition);
      switch (fieldId) {
        case 1:
          value = SafeParcelReader.readLong(in, fieldHeaderPosition);
          break;

        default:
          SafeParcelReader.skipUnknownField(in, fieldHeaderPosition);
      }
    }
    // Checks that reading stopped exactly at the end offset from validateObjectHeader, so a field
    // that overran the object is not accepted silently.
    SafeParcelReader.ensureAtEnd(in, safeParcelableFieldId);
    return new zzy(value);
  }

  @Override
  public zzy[] newArray(int size) {
    return new zzy[size];
  }
}
