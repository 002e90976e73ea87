/*
 * Rebuilds an AuthenticationExtensionsClientOutputs from a SafeParcel-encoded Parcel, decoding a
 * nested UvmEntries from field 1 and a nested zze from field 2 through their CREATORs. Either
 * stays null when absent, and other ids are skipped until the object's end offset.
 */
package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * SafeParcelable creator for {@link AuthenticationExtensionsClientOutputs}.
 */
public final class o0ooOOo
    implements Parcelable.Creator<AuthenticationExtensionsClientOutputs> {
  @Override
  public AuthenticationExtensionsClientOutputs createFromParcel(Parcel parcel) {
    UvmEntries uvmEntries = null;
    zze bytePair = null;
    int safeParcelableFieldId = SafeParcelReader.validateObjectHeader(parcel);
    while (parcel.dataPosition() < safeParcelableFieldId) {
      int fieldHeaderPosition = SafeParcelReader.readHeader(parcel);
      // The field id is extracted inline from the header word instead of being stored, with the
      // same effect as in the other creators.
      switch (SafeParcelReader.getFieldId(fieldHeaderPosition)) {
        case 1:
          // UvmEntries.CREATOR parses only this field's body, so the loop resumes at the next
          // top-level header.
          uvmEntries = SafeParcelReader.createParcelable(parcel, fieldHeaderPosition, UvmEntries.CREATOR);
          break;
        case 2:
          bytePair = SafeParcelReader.createParcelable(parcel, fieldHeaderPosition, zze.CREATOR);
          break;
        default:
          SafeParcelReader.skipUnknownField(parcel, fieldHeaderPosition);
          break;
      }
    }
    // Checks that reading stopped exactly at the end offset, after both nested objects.
    SafeParcelReader.ensureAtEnd(parcel, safeParcelableFieldId);
    return new AuthenticationExtensionsClientOutputs(uvmEntries, bytePair);
  }

  @Override
  public AuthenticationExtensionsClientOutputs[] newArray(int size) {
    return new AuthenticationExtensionsClientOutputs[size];
  }
}
