/*
 * Rebuilds an AuthenticatorSelectionCriteria from a SafeParcel-encoded Parcel, reading field ids 2
 * to 5 into three strings and one nullable Boolean and passing them to the constructor. There is
 * no case for id 1, so a field with that id is skipped like any unknown one.
 */
package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/** Creator of {@link AuthenticatorSelectionCriteria}. */
public final class o000OOo implements Parcelable.Creator<AuthenticatorSelectionCriteria> {

  @Override
  public AuthenticatorSelectionCriteria createFromParcel(Parcel parcel){
    String authenticatorAttachment = null;
    // Read with readBooleanObject, so an absent field 3 leaves null here rather than false,
    // keeping "not set" distinct from an explicit false.
    Boolean requireResidentKey = null;
    String requireUserVerification = null;
    String tokenBinding = null;
    int fieldId;

    // Used as the end offset of this object's data; each pass reads one header, whose id picks the
    // case, and advances past that field.
    int safeParcelableFields = SafeParcelReader.validateObjectHeader(parcel);
    while (parcel.dataPosition() < safeParcelableFields){
      int fieldHeaderPosition = SafeParcelReader.readHeader(parcel);
      fieldId = SafeParcelReader.getFieldId(fieldHeaderPosition);
      switch (fieldId) {
        case 2:
          authenticatorAttachment = SafeParcelReader.createString(parcel, fieldHeaderPosition);
          break;
        case 3:
          requireResidentKey = SafeParcelReader.readBooleanObject(parcel, fieldHeaderPosition);
          break;
        case 4:
          requireUserVerification = SafeParcelReader.createString(parcel, fieldHeaderPosition);
          break;
        case 5:
          tokenBinding = SafeParcelReader.createString(parcel, fieldHeaderPosition);
          break;
        default:
          SafeParcelReader.skipUnknownField(parcel, fieldHeaderPosition);
      }
    }
    // Checks that reading stopped exactly at the end offset before the constructor is called.
    SafeParcelReader.ensureAtEnd(parcel, safeParcelableFields);
    return new AuthenticatorSelectionCriteria(authenticatorAttachment, requireResidentKey, requireUserVerification, tokenBinding);
  }

  @Override
  public AuthenticatorSelectionCriteria[] newArray(int size) {
    return new AuthenticatorSelectionCriteria[size];
  }
}
