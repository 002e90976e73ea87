/*
 * Reads an AttestationConveyancePreference stored as a plain string, with no SafeParcel header,
 * and maps it through fromString.
 */
package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creator for reading {@link AttestationConveyancePreference} out of a {@link Parcel}
 */
final class o00oO0o implements Parcelable.Creator<AttestationConveyancePreference> {

  @Override
  public AttestationConveyancePreference createFromParcel(Parcel parcel) {
    try {
      return AttestationConveyancePreference.fromString(parcel.readString());
    } catch (AttestationConveyancePreference.UnsupportedAttestationConveyancePreferenceException e){
      // A string that fromString does not accept is rethrown inside an unchecked RuntimeException,
      // with the original exception as its cause, so callers of createFromParcel see no checked
      // exception.
      throw new RuntimeException(e);
    }
  }

  @Override
  public AttestationConveyancePreference[] newArray(int size) {
    return new AttestationConveyancePreference[size];
  }
}
