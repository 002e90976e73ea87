/*
 * Rebuilds a TokenBinding from a SafeParcel-encoded Parcel, reading the status from field 2 and
 * the id from field 3 as strings. Id 1 has no case and is skipped.
 */
package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/** Creator of {@link TokenBinding}. */
public final class o0OoOo0 implements Parcelable.Creator<TokenBinding> {

  @Override
  public TokenBinding createFromParcel(Parcel parcel){
    // Status arrives as a raw string, and this creator passes it on without the
    // TokenBindingStatus.fromString mapping that o000oOoO applies.
    String status = null;
    String id = null;
    int fieldId;

    // End offset of this object's data; each pass reads one header and advances past its field.
    int safeParcelableFields = SafeParcelReader.validateObjectHeader(parcel);
    while (parcel.dataPosition() < safeParcelableFields){
      int fieldHeaderPosition = SafeParcelReader.readHeader(parcel);
      fieldId = SafeParcelReader.getFieldId(fieldHeaderPosition);
      switch (fieldId) {
        case 2:
          status = SafeParcelReader.createString(parcel, fieldHeaderPosition);
          break;
        case 3:
          id = SafeParcelReader.createString(parcel, fieldHeaderPosition);
          break;
        default:
          SafeParcelReader.skipUnknownField(parcel, fieldHeaderPosition);
      }
    }
    // Checks that reading ended exactly at the end offset.
    SafeParcelReader.ensureAtEnd(parcel, safeParcelableFields);
    return new TokenBinding(status, id);
  }

  @Override
  public TokenBinding[] newArray(int size) {
    return new TokenBinding[size];
  }
}
