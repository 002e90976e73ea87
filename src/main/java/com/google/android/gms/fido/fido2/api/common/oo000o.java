/*
 * Rebuilds a UvmEntry from a SafeParcel-encoded Parcel. Field 1 is an int and fields 2 and 3 are
 * shorts; each defaults to 0 when absent, and they reach the constructor in id order.
 */
package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * SafeParcelable creator for {@link UvmEntry}.
 */
public final class oo000o implements Parcelable.Creator<UvmEntry> {
  @Override
  public UvmEntry createFromParcel(Parcel in) {
    short matcherProtectionType = 0;
    short keyProtectionType = 0;
    int fieldId;
    // Declared after the two shorts but read from field 1, and it is the first constructor
    // argument.
    int userVerificationMethod = 0;
    // End offset of this object's data; the loop stops once the read position reaches it.
    int safeParcelableFieldId = SafeParcelReader.validateObjectHeader(in);
    while (in.dataPosition() < safeParcelableFieldId) {
      int fieldHeaderPosition = SafeParcelReader.readHeader(in);
      fieldId = SafeParcelReader.getFieldId(fieldHeaderPosition);
      switch (fieldId) {
        case 1:
          userVerificationMethod = SafeParcelReader.readInt(in, fieldHeaderPosition);
          break;
        case 2:
          keyProtectionType = SafeParcelReader.readShort(in, fieldHeaderPosition);
          break;
        case 3:
          matcherProtectionType = SafeParcelReader.readShort(in, fieldHeaderPosition);
          break;

        default:
          SafeParcelReader.skipUnknownField(in, fieldHeaderPosition);
      }
    }
    // Checks that reading ended exactly on that end offset.
    SafeParcelReader.ensureAtEnd(in, safeParcelableFieldId);
    return new UvmEntry(userVerificationMethod, keyProtectionType, matcherProtectionType);
  }

  @Override
  public UvmEntry[] newArray(int size) {
    return new UvmEntry[size];
  }
}
