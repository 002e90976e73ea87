/*
 * Rebuilds an AuthenticatorAttestationResponse from a SafeParcel-encoded Parcel. Fields 2 to 4 are
 * byte arrays and field 5 is a string array; they are collected in any order and then passed to
 * the constructor as keyHandle, clientDataJson, attestationObject, transports. Fields that never
 * appear stay null, and id 1 and unknown ids are skipped.
 */
package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * SafeParcelable creator for {@link AuthenticatorAttestationResponse}.
 */
public final class oo0o0Oo
    implements Parcelable.Creator<AuthenticatorAttestationResponse> {

  @Override
  public AuthenticatorAttestationResponse createFromParcel(
      Parcel in) {
    // Stays null, not an empty array, when field 5 is absent.
    String[] transports = null;
    byte[] keyHandle = null;
    int fieldId;
    byte[] clientDataJson = null;
    byte[] attestationObject = null;
    // Used as the end offset of this object's data, which bounds the loop.
    int safeParcelableFieldId = SafeParcelReader.validateObjectHeader(in);
    while (in.dataPosition() < safeParcelableFieldId) {
      int fieldHeaderPosition = SafeParcelReader.readHeader(in);
      fieldId = SafeParcelReader.getFieldId(fieldHeaderPosition);
      switch (fieldId) {
        case 2:
          keyHandle = SafeParcelReader.createByteArray(in, fieldHeaderPosition);
          break;
        case 3:
          clientDataJson = SafeParcelReader.createByteArray(in, fieldHeaderPosition);
          break;
        case 4:
          attestationObject = SafeParcelReader.createByteArray(in, fieldHeaderPosition);
          break;
        case 5:
          // The whole string array is stored in this one field, so a repeated field 5 replaces
          // rather than appends.
          transports = SafeParcelReader.createStringArray(in, fieldHeaderPosition);
          break;
        default:
          SafeParcelReader.skipUnknownField(in, fieldHeaderPosition);
      }
    }
    // Checks that reading stopped exactly at the end offset before the constructor is called.
    SafeParcelReader.ensureAtEnd(in, safeParcelableFieldId);
    return new AuthenticatorAttestationResponse(keyHandle,
        clientDataJson, attestationObject, transports);
  }

  @Override
  public AuthenticatorAttestationResponse[] newArray(int size) {
    return new AuthenticatorAttestationResponse[size];
  }
}
