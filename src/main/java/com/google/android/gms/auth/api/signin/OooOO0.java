/*
 * Parcelable creator that rebuilds a GoogleSignInAccount from a safe-parcel encoded Parcel. It
 * reads the object header to get an end position, then loops over tagged fields and stores each
 * value in a local chosen by its field id. It then passes all twelve values to the
 * GoogleSignInAccount constructor. A field that is absent from the parcel keeps its default of 0
 * or null.
 */
package com.google.android.gms.auth.api.signin;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class OooOO0 implements Parcelable.Creator {

	@Override
    public final Object createFromParcel(Parcel parcel) {
        // The returned position bounds the loop below, so reading stops at this object's end even
        // if more data follows in the parcel.
        int end = SafeParcelReader.Oooo0O0(parcel);

        int field1 = 0;
        String field2 = null;
        String field3 = null;
        String field4 = null;
        String field5 = null;
        Uri uri = null;
        String field7 = null;
        String field9 = null;
        ArrayList scopes = null;
        String field11 = null;
        String field12 = null;
        long field8 = 0;
        // Each pass reads one field header. OooOo0 extracts the field id from that header, and the
        // id picks the reader for the field's type: int, string, long, Uri or typed Scope list.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.OooOoOO(parcel);
            switch (SafeParcelReader.OooOo0(header)) {
                case 1:
                    field1 = SafeParcelReader.OooOoo(parcel, header);
                    break;
                case 2:
                    field2 = SafeParcelReader.OooOOOO(parcel, header);
                    break;
                case 3:
                    field3 = SafeParcelReader.OooOOOO(parcel, header);
                    break;
                case 4:
                    field4 = SafeParcelReader.OooOOOO(parcel, header);
                    break;
                case 5:
                    field5 = SafeParcelReader.OooOOOO(parcel, header);
                    break;
                case 6:
                    uri = SafeParcelReader.OooOOO(parcel, header, Uri.CREATOR);
                    break;
                case 7:
                    field7 = SafeParcelReader.OooOOOO(parcel, header);
                    break;
                case 8:
                    field8 = SafeParcelReader.OooOooo(parcel, header);
                    break;
                case 9:
                    field9 = SafeParcelReader.OooOOOO(parcel, header);
                    break;
                case 10:
                    scopes = SafeParcelReader.OooOOoo(parcel, header, Scope.CREATOR);
                    break;
                case 11:
                    field11 = SafeParcelReader.OooOOOO(parcel, header);
                    break;
                case 12:
                    field12 = SafeParcelReader.OooOOOO(parcel, header);
                    break;
                // Ids with no case here are passed to Oooo0 instead of being stored, so decoding
                // continues with the next header.
                default:
                    SafeParcelReader.Oooo0(parcel, header);
                    break;
            }
        }
        SafeParcelReader.OooOo00(parcel, end);
        // Arguments follow field ids 1 to 12 in order, with the long field8 placed between field7
        // and field9; reordering them would mismatch the constructor parameters.
        return new GoogleSignInAccount(field1, field2, field3, field4, field5, uri, field7, field8, field9, scopes, field11, field12);
    }

    @Override
	public final Object[] newArray(int i) {
		return new GoogleSignInAccount[i];
	}
}
