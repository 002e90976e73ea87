/*
 * Parcelable creator that rebuilds a SignInAccount from a safe-parcel encoded Parcel. Only field
 * ids 4, 7 and 8 are read: two strings and a nested GoogleSignInAccount decoded with its own
 * CREATOR. Every other id is passed to Oooo0, and the three values go to the SignInAccount
 * constructor.
 */
package com.google.android.gms.auth.api.signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class OooOo implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.Oooo0O0(parcel);

        // Both strings default to empty rather than null, so a parcel lacking id 4 or id 8 still
        // yields non-null strings.
        String field4 = "";
        String field8 = "";
        GoogleSignInAccount account = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.OooOoOO(parcel);
            switch (SafeParcelReader.OooOo0(header)) {
                case 4:
                    field4 = SafeParcelReader.OooOOOO(parcel, header);
                    break;
                case 7:
                    account = SafeParcelReader.OooOOO(parcel, header, GoogleSignInAccount.CREATOR);
                    break;
                case 8:
                    field8 = SafeParcelReader.OooOOOO(parcel, header);
                    break;
                default:
                    SafeParcelReader.Oooo0(parcel, header);
                    break;
            }
        }
        SafeParcelReader.OooOo00(parcel, end);
        return new SignInAccount(field4, account, field8);
    }

    @Override
    public final Object[] newArray(int i) {
        return new SignInAccount[i];
    }
}
