/*
 * Reads a TokenBinding.TokenBindingStatus stored as a plain string, with no SafeParcel header, and
 * maps it through fromString.
 */
package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcel;
import android.os.Parcelable;

/** Creator of {@link TokenBinding.TokenBindingStatus}. */
final class o000oOoO implements Parcelable.Creator<TokenBinding.TokenBindingStatus> {
  @Override
  public TokenBinding.TokenBindingStatus createFromParcel(Parcel parcel) {
    try {
      return TokenBinding.TokenBindingStatus.fromString(parcel.readString());
    } catch (TokenBinding.UnsupportedTokenBindingStatusException e){
      // A string that fromString rejects is rethrown inside an unchecked RuntimeException, with
      // the original exception as its cause.
      throw new RuntimeException(e);
    }
  }

  @Override
  public TokenBinding.TokenBindingStatus[] newArray(int size) {
    return new TokenBinding.TokenBindingStatus[size];
  }
}
