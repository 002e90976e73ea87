/*
 * Reads a zzat stored as a plain string and maps it through zzat.zza, rethrowing a zzas failure
 * inside RuntimeException with the original as its cause.
 */
package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcel;
import android.os.Parcelable;

/** Creator of {@link zzat}. */
final class o00Oo0 implements Parcelable.Creator<zzat> {

  @Override
  public zzat createFromParcel(Parcel parcel) {
    try {
      return zzat.zza(parcel.readString());
    } catch (zzas e) {
      throw new RuntimeException(e);
    }
  }

  @Override
  public zzat[] newArray(int size) {
    return new zzat[size];
  }
}
