/*
 * Rebuilds an AuthenticatorAssertionResponse from a SafeParcel-encoded Parcel by reading five byte
 * arrays from field ids 2 to 6 and passing them to the constructor. Any array whose id never
 * appears stays null, and unknown ids, including 1, are skipped.
 */
package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * SafeParcelable creator for {@link AuthenticatorAssertionResponse}.
 */
public final class o0OO00O
    implements Parcelable.Creator<AuthenticatorAssertionResponse> {

  @Override
  public AuthenticatorAssertionResponse createFromParcel(Parcel in) {
    byte[] keyHandle = null;
    int fieldId;
    byte[] clientDataJson = null;
    byte[] authenticatorData = null;
    byte[] userHandle = null;
    byte[] signature = null;
    // Used as the end offset of the object's data; the loop stops once the read position reaches
    // it.
    int safeParcelableFieldId = SafeParcelReader.validateObjectHeader(in);
    while (in.dataPosition() < safeParcelableFieldId) {
      int fieldHeaderPosition = SafeParcelReader.readHeader(in);
      fieldId = SafeParcelReader.getFieldId(fieldHeaderPosition);
      // Ids map to constructor positions as 2 keyHandle, 3 clientDataJson, 4 authenticatorData, 5
      // signature, 6 userHandle. The locals are declared in a different order, so keep this
      // mapping when adding a case.
      switch (fieldId) {
        case 2:
          keyHandle = SafeParcelReader.createByteArray(in, fieldHeaderPosition);
          break;
        case 3:
          clientDataJson = SafeParcelReader.createByteArray(in, fieldHeaderPosition);
          break;
        case 4:
          authenticatorData = SafeParcelReader.createByteArray(in, fieldHeaderPosition);
          break;
        case 5:
          signature = SafeParcelReader.createByteArray(in, fieldHeaderPosition);
          break;
        case 6:
          userHandle = SafeParcelReader.createByteArray(in, fieldHeaderPosition);
          break;
        default:
          SafeParcelReader.skipUnknownField(in, fieldHeaderPosition);
      }
    }
    // Checks that reading stopped exactly on that end offset.
    SafeParcelReader.ensureAtEnd(in, safeParcelableFieldId);
    // Signature comes before userHandle here, matching ids 5 and 6, though userHandle is declared
    // first above.
    return new AuthenticatorAssertionResponse(keyHandle, clientDataJson, authenticatorData, signature, userHandle);
  }

  @Override
  public AuthenticatorAssertionResponse[] newArray(int size) {
    return new AuthenticatorAssertionResponse[size];
  }
}
