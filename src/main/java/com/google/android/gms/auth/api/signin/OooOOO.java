/*
 * Parcelable creator that rebuilds a GoogleSignInOptions from a safe-parcel encoded Parcel. It
 * walks the tagged fields up to the end position taken from the header and decodes each by field
 * id. The result is two typed lists, an Account, three booleans, three strings and an int, and all
 * ten values go to the GoogleSignInOptions constructor. A field missing from the parcel stays
 * null, 0 or false.
 */
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class OooOOO implements Parcelable.Creator {

	@Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.Oooo0O0(parcel);

        String field7 = null;
        String field8 = null;
        ArrayList scopes = null;
        Account account = null;
        ArrayList extensions = null;
        String field10 = null;

        // The int defaults to 0 and the three booleans to false when their field ids never appear
        // in the parcel.
        int field1 = 0;
        boolean field4 = false;

        boolean field5 = false;
        boolean field6 = false;

        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.OooOoOO(parcel);
            // The field id chooses the decoder: 2 and 9 read typed lists with Scope.CREATOR and
            // the extension CREATOR, 3 reads an Account, and 4 to 6 read booleans.
            switch (SafeParcelReader.OooOo0(header)) {
                case 1:
                    field1 = SafeParcelReader.OooOoo(parcel, header);
                    break;
                case 2:
                    scopes = SafeParcelReader.OooOOoo(parcel, header, Scope.CREATOR);
                    break;
                case 3:
                    account = SafeParcelReader.OooOOO(parcel, header, Account.CREATOR);
                    break;
                case 4:
                    field4 = SafeParcelReader.OooOo0O(parcel, header);
                    break;
                case 5:
                    field5 = SafeParcelReader.OooOo0O(parcel, header);
                    break;
                case 6:
                    field6 = SafeParcelReader.OooOo0O(parcel, header);
                    break;
                case 7:
                    field7 = SafeParcelReader.OooOOOO(parcel, header);
                    break;
                case 8:
                    field8 = SafeParcelReader.OooOOOO(parcel, header);
                    break;
                case 9:
                    extensions = SafeParcelReader.OooOOoo(parcel, header, GoogleSignInOptionsExtensionParcelable.CREATOR);
                    break;
                case 10:
                    field10 = SafeParcelReader.OooOOOO(parcel, header);
                    break;
                // An id with no case is passed to Oooo0 rather than stored, so the loop moves on
                // to the next header.
                default:
                    SafeParcelReader.Oooo0(parcel, header);
                    break;
            }
        }
        SafeParcelReader.OooOo00(parcel, end);
        // Constructor arguments follow field ids 1 to 10 in order, so any new field needs a
        // matching slot here.
        return new GoogleSignInOptions(field1, scopes, account, field4, field5, field6, field7, field8, extensions, field10);
    }

    @Override
	public final Object[] newArray(int i) {
		return new GoogleSignInOptions[i];
	}
}
