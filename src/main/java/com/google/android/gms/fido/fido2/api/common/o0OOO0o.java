/*
 * Rebuilds an AuthenticationExtensions from a SafeParcel-encoded Parcel whose fields 2 to 10 each
 * hold one nested Parcelable. For each field header the switch picks the matching type's CREATOR,
 * and SafeParcelReader.createParcelable hands that field's contents to it, so decoding recurses
 * into each nested creator. Absent fields stay null, unknown ids are skipped, and all nine values
 * go to the constructor in field-id order.
 */
package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * SafeParcelable creator for {@link AuthenticationExtensions}.
 */
public final class o0OOO0o
    implements Parcelable.Creator<AuthenticationExtensions> {

  @Override
  public AuthenticationExtensions createFromParcel(Parcel in) {
    // Field 10 is declared first here but is the last constructor argument, matching its id.
    GoogleThirdPartyPaymentExtension googleThirdPartyPaymentExtension = null;
    int fieldId;
    FidoAppIdExtension fidoAppIdExtension = null;
    zzp responseBlockList = null;
    UserVerificationMethodExtension userVerificationMethodExtension = null;
    zzw devicePublicKeyRequest = null;
    zzy largeBlobLength = null;
    zzaa credentialProtectionExtension = null;
    zzr payload = null;
    zzad hmacSecretExtension = null;
    // End offset of this object's data; nested objects are parsed within their own field, so the
    // loop only ever sees top-level headers.
    int safeParcelableFieldId = SafeParcelReader.validateObjectHeader(in);
    while (in.dataPosition() < safeParcelableFieldId) {
      int fieldHeaderPosition = SafeParcelReader.readHeader(in);
      fieldId = SafeParcelReader.getFieldId(fieldHeaderPosition);
      switch (fieldId) {
        case 2:
          // Passing the nested type's CREATOR lets that creator parse the field body, after which
          // the position sits at the next top-level header.
          fidoAppIdExtension =
              SafeParcelReader.createParcelable(
                  in, fieldHeaderPosition, FidoAppIdExtension.CREATOR);
          break;
        case 3:
          responseBlockList =
              SafeParcelReader.createParcelable(
                  in, fieldHeaderPosition, zzp.CREATOR);
          break;
        case 4:
          userVerificationMethodExtension =
              SafeParcelReader.createParcelable(
                  in, fieldHeaderPosition, UserVerificationMethodExtension.CREATOR);
          break;
        case 5:
          devicePublicKeyRequest =
              SafeParcelReader.createParcelable(
                  in, fieldHeaderPosition, zzw.CREATOR);
          break;
        case 6:
          largeBlobLength =
              SafeParcelReader.createParcelable(
                  in, fieldHeaderPosition, zzy.CREATOR);
          break;
        case 7:
          credentialProtectionExtension =
              SafeParcelReader.createParcelable(
                  in, fieldHeaderPosition, zzaa.CREATOR);
          break;
        case 8:
          payload =
              SafeParcelReader.createParcelable(
                  in, fieldHeaderPosition, zzr.CREATOR);
          break;
        case 9:
          hmacSecretExtension =
              SafeParcelReader.createParcelable(
                  in, fieldHeaderPosition, zzad.CREATOR);
          break;
        case 10:
            // Id 10 is the highest handled; id 1 and any id above 10 fall to the default and are
            // skipped.
            googleThirdPartyPaymentExtension =
                    SafeParcelReader.createParcelable(
                            in, fieldHeaderPosition, GoogleThirdPartyPaymentExtension.CREATOR);
            break;
        default:
          SafeParcelReader.skipUnknownField(in, fieldHeaderPosition);
      }
    }
    // Checks that reading stopped exactly at this object's end offset, after all nested fields.
    SafeParcelReader.ensureAtEnd(in, safeParcelableFieldId);
    return new AuthenticationExtensions(
        fidoAppIdExtension, responseBlockList, userVerificationMethodExtension,
        devicePublicKeyRequest, largeBlobLength, credentialProtectionExtension,
        payload, hmacSecretExtension, googleThirdPartyPaymentExtension);
  }

  @Override
  public AuthenticationExtensions[] newArray(int size) {
    return new AuthenticationExtensions[size];
  }
}
