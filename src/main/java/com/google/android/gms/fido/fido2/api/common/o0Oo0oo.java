/*
 * Rebuilds a zze from a SafeParcel-encoded Parcel holding two byte arrays in fields 1 and 2, which
 * are passed to the constructor in id order.
 */
package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * SafeParcelable creator for {@link zze}.
 */
public final class o0Oo0oo
    implements Parcelable.Creator<zze> {

  @Override
  public zze createFromParcel(Parcel in) {
    // Either array stays null when its field is absent; a repeated id replaces the earlier array.
    byte[] pairFirst = null;
    int fieldId;
    byte[] pairSecond = null;
    // Used as the end offset of the object's data, not a field id, since the loop compares the
    // read position against it.
    int safeParcelableFieldId = SafeParcelReader.validateObjectHeader(in);
    while (in.dataPosition() < safeParcelableFieldId) {
      int fieldHeaderPosition = SafeParcelReader.readHeader(in);
      fieldId = SafeParcelReader.getFieldId(fieldHeaderPosition);
      switch (fieldId) {
        case 1:
          pairFirst = SafeParcelReader.createByteArray(in, fieldHeaderPosition);
          break;
        case 2:
          pairSecond = SafeParcelReader.createByteArray(in, fieldHeaderPosition);
          break;

        default:
          SafeParcelReader.skipUnknownField(in, fieldHeaderPosition);
      }
    }
    // Checks that reading stopped exactly on the end offset.
    SafeParcelReader.ensureAtEnd(in, safeParcelableFieldId);
    return new zze(pairFirst, pairSecond);
  }

  @Override
  public zze[] newArray(int size) {
    return new zze[size];
  }
}
