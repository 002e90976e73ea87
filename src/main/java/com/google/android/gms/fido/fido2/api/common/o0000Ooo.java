/*
 * Reads an ErrorCode stored as a bare int, with no SafeParcel header, and maps it through
 * ErrorCode.toErrorCode.
 */
package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcel;
import android.os.Parcelable;

/** Creator of {@link ErrorCode}. */
final class o0000Ooo implements Parcelable.Creator<ErrorCode> {

  @Override
  public ErrorCode createFromParcel(Parcel parcel) {
    try {
      return ErrorCode.toErrorCode(parcel.readInt());
    } catch (ErrorCode.UnsupportedErrorCodeException e) {
      // An int with no matching ErrorCode is rethrown inside IllegalArgumentException, with the
      // original exception as its cause.
      throw new IllegalArgumentException(e);
    }
  }

  @Override
  public ErrorCode[] newArray(int size) {
    return new ErrorCode[size];
  }
}
