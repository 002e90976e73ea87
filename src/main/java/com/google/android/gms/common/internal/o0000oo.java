/*
 * Parcelable creator that rebuilds a zat from tagged fields read until the end position: an int
 * (1), an Account (2), an int (3) and a GoogleSignInAccount (4).
 */
package com.google.android.gms.common.internal;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class o0000oo implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.Oooo0O0(parcel);
        int i = 0;
        Account account = null;
        GoogleSignInAccount googleSignInAccount = null;
        int i2 = 0;
        // Field ids may appear in any order; a repeated id overwrites the earlier value.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.OooOoOO(parcel);
            int fieldId = SafeParcelReader.OooOo0(header);
            if (fieldId == 1) {
                i = SafeParcelReader.OooOoo(parcel, header);
            } else if (fieldId == 2) {
                account = SafeParcelReader.OooOOO(parcel, header, Account.CREATOR);
            } else if (fieldId == 3) {
                i2 = SafeParcelReader.OooOoo(parcel, header);
            } else if (fieldId != 4) {
                SafeParcelReader.Oooo0(parcel, header);
            } else {
                googleSignInAccount = SafeParcelReader.OooOOO(parcel, header, GoogleSignInAccount.CREATOR);
            }
        }
        SafeParcelReader.OooOo00(parcel, end);
        // Absent fields stay 0 or null; the constructor takes them in id order 1, 2, 3, 4.
        return new zat(i, account, i2, googleSignInAccount);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new zat[i];
    }
}
