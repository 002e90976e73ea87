/*
 * Parcelable creator that rebuilds AdBreakClipInfo by reading field headers until the parcel
 * reaches the end position from the first read. Fields 2, 3, 5 to 10 and 12 are strings, fields 4
 * and 11 are longs, and field 13 is a VastAdsRequest. Unknown field numbers are skipped.
 */
package com.google.android.gms.cast;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class OooOOO0 implements android.os.Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int y = SafeParcelReader.Oooo0O0(parcel);
    // A field missing from the parcel keeps its default: 0 for the two longs and null for the
    // rest.
    long j = 0L;
    String str = null;
    String str2 = null;
    String str3 = null;
    String str4 = null;
    String str5 = null;
    String str6 = null;
    String str7 = null;
    String str8 = null;
    String str9 = null;
    long j2 = 0;
    VastAdsRequest request = null;
    while (parcel.dataPosition() < y) {
      int x = SafeParcelReader.OooOoOO(parcel);
      switch (SafeParcelReader.OooOo0(x)) {
        case 2:
          str = SafeParcelReader.OooOOOO(parcel, x);
          break;
        case 3:
          str2 = SafeParcelReader.OooOOOO(parcel, x);
          break;
        case 4:
          j = SafeParcelReader.OooOooo(parcel, x);
          break;
        case 5:
          str3 = SafeParcelReader.OooOOOO(parcel, x);
          break;
        case 6:
          str4 = SafeParcelReader.OooOOOO(parcel, x);
          break;
        case 7:
          str5 = SafeParcelReader.OooOOOO(parcel, x);
          break;
        case 8:
          str6 = SafeParcelReader.OooOOOO(parcel, x);
          break;
        case 9:
          str7 = SafeParcelReader.OooOOOO(parcel, x);
          break;
        case 10:
          str8 = SafeParcelReader.OooOOOO(parcel, x);
          break;
        case 11:
          j2 = SafeParcelReader.OooOooo(parcel, x);
          break;
        case 12:
          str9 = SafeParcelReader.OooOOOO(parcel, x);
          break;
        case 13:
          request = SafeParcelReader.OooOOO(parcel, x, VastAdsRequest.CREATOR);
          break;
        default:
          // Skipping unknown numbers keeps the loop reading any known fields that come after them.
          SafeParcelReader.Oooo0(parcel, x);
          break;
      }
    }
    SafeParcelReader.OooOo00(parcel, y);
    // The arguments follow field numbers 2 through 13 in order, so a new field needs both a case
    // in the switch and a matching place in this call.
    return new AdBreakClipInfo(str, str2, j, str3, str4, str5, str6, str7, str8, j2, str9, request);
  }

  @Override
  public final Object[] newArray(int n) {
    return new AdBreakClipInfo[n];
  }
}
