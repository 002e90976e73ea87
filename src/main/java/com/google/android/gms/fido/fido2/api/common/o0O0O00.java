/*
 * Rebuilds an AuthenticatorErrorResponse from a SafeParcel-encoded Parcel, taking an int error
 * code from field 2 and a message string from field 3. Id 1 has no case and is skipped like any
 * unknown field.
 */
package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * SafeParcelable creator for {@link AuthenticatorErrorResponse}.
 */
public final class o0O0O00
    implements Parcelable.Creator<AuthenticatorErrorResponse> {

  @Override
  public AuthenticatorErrorResponse createFromParcel(Parcel in) {
    // Null when field 3 is absent.
    String errorMessage = null;
    int fieldId;
    // Defaults to 0 when field 2 is absent; the raw int goes to the constructor with no range
    // check here.
    int errorCode = 0;
    // End offset of this object's data, which bounds the loop.
    int safeParcelableFieldId = SafeParcelReader.validateObjectHeader(in);
    while (in.dataPosition() < safeParcelableFieldId) {
      int fieldHeaderPosition = SafeParcelReader.readHeader(in);
      fieldId = SafeParcelReader.getFieldId(fieldHeaderPosition);
      switch (fieldId) {
        case 2:
          errorCode = SafeParcelReader.readInt(in, fieldHeaderPosition);
          break;
        case 3:
          errorMessage = SafeParcelReader.createString(in, fieldHeaderPosition);
          break;
        default:
          SafeParcelReader.skipUnknownField(in, fieldHeaderPosition);
      }
    }
    // Checks that reading ended exactly at the object's end offset.
    SafeParcelReader.ensureAtEnd(in, safeParcelableFieldId);
    return new AuthenticatorErrorResponse(errorCode, errorMessage);
  }

  @Override
  public AuthenticatorErrorResponse[] newArray(int size) {
    return new AuthenticatorErrorResponse[size];
  }
}
