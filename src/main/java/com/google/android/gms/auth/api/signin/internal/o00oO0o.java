/*
 * Parcelable creator that rebuilds a SignInConfiguration by reading field headers until the parcel
 * reaches the end position from the first read. It keeps field 2 as a string and field 5 as
 * GoogleSignInOptions.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.os.Parcel;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class o00oO0o implements android.os.Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int j = SafeParcelReader.Oooo0O0(parcel);
    // A field that is missing from the parcel stays null and reaches the constructor as null.
    String str = null;
    GoogleSignInOptions options = null;
    while (parcel.dataPosition() < j) {
      int i = SafeParcelReader.OooOoOO(parcel);
      switch (SafeParcelReader.OooOo0(i)) {
        case 2:
          str = SafeParcelReader.OooOOOO(parcel, i);
          break;
        case 5:
          options = SafeParcelReader.OooOOO(parcel, i, GoogleSignInOptions.CREATOR);
          break;
        default:
          // Unknown field numbers go to this branch, so the loop moves past them and still reads
          // the known fields that follow.
          SafeParcelReader.Oooo0(parcel, i);
          break;
      }
    }
    SafeParcelReader.OooOo00(parcel, j);
    return new SignInConfiguration(str, options);
  }

  @Override
  public final Object[] newArray(int n) {
    return new SignInConfiguration[n];
  }
}
