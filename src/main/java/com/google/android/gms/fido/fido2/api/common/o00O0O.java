/*
 * Rebuilds a UserVerificationMethodExtension from a SafeParcel-encoded Parcel, reading field 1 as
 * a boolean and skipping other ids until the object's end offset.
 */
package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * SafeParcelable creator for {@link UserVerificationMethodExtension}.
 */
public final class o00O0O
    implements Parcelable.Creator<UserVerificationMethodExtension> {
  @Override
  public UserVerificationMethodExtension createFromParcel(Parcel in) {
    int fieldId;
    // Left false when field 1 is absent; the last field 1 read wins if it repeats.
    boolean userVerificationMethod = false;
    // Used as the end offset of the object's data, not a field id, because the loop compares the
    // read position against it.
    int safeParcelableFieldId = SafeParcelReader.validateObjectHeader(in);
    while (in.dataPosition() < safeParcelableFieldId) {
      int fieldHeaderPosition = SafeParcelReader.readHeader(in);
      fieldId = SafeParcelReader.getFieldId(fieldHeaderPosition);
      switch (fieldId) {
        case 1:
          userVerificationMethod = SafeParcelReader.readBoolean(in, fieldHeaderPosition);
          break;
        default:
          SafeParcelReader.skipUnknownField(in, fieldHeaderPosition);
      }
    }
    // Checks that the read position landed exactly on that end offset after the last field.
    SafeParcelReader.ensureAtEnd(in, safeParcelableFieldId);
    return new UserVerificationMethodExtension(userVerificationMethod);
  }

  @Override
  public UserVerificationMethodExtension[] newArray(int size) {
    return new UserVerificationMethodExtension[size];
  }
}
