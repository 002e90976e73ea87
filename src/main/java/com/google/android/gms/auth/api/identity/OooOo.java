/*
 * Rebuilds a SignInCredential from a safe-parcel blob. The blob holds seven strings, a Uri and a
 * PublicKeyCredential under ids 1 to 9. Fields are read by id until the object's end offset and
 * then passed to the constructor in id order. The Uri and the PublicKeyCredential are decoded
 * through their own CREATORs.
 */
package com.google.android.gms.auth.api.identity;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredential;

// Reads a SignInCredential from its safe-parcel fields.
public final class OooOo implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Each of the nine values stays null if its field is absent.
        String firstString = null;
        String secondString = null;
        String thirdString = null;
        String fourthString = null;
        Uri uri = null;
        String fifthString = null;
        String sixthString = null;
        String seventhString = null;
        PublicKeyCredential publicKeyCredential = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            // Fields can come in any order, and a repeated id overwrites the earlier value.
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    firstString = SafeParcelReader.createString(parcel, header);
                    break;
                case 2:
                    secondString = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    thirdString = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    fourthString = SafeParcelReader.createString(parcel, header);
                    break;
                case 5:
                    // Id 5 sits between the string ids and is decoded with Uri.CREATOR. This is
                    // why fifthString comes from id 6, not id 5.
                    uri = SafeParcelReader.createParcelable(parcel, header, Uri.CREATOR);
                    break;
                case 6:
                    fifthString = SafeParcelReader.createString(parcel, header);
                    break;
                case 7:
                    sixthString = SafeParcelReader.createString(parcel, header);
                    break;
                case 8:
                    seventhString = SafeParcelReader.createString(parcel, header);
                    break;
                case 9:
                    // Id 9 is read through PublicKeyCredential.CREATOR, which consumes the nested
                    // object's bytes.
                    publicKeyCredential = SafeParcelReader.createParcelable(parcel, header, PublicKeyCredential.CREATOR);
                    break;
                default:
                    // Ids outside 1 to 9 are skipped by size.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws if the cursor is not exactly at end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new SignInCredential(firstString, secondString, thirdString, fourthString, uri, fifthString, sixthString, seventhString, publicKeyCredential);
    }

    @Override
    public final Object[] newArray(int i) {
        return new SignInCredential[i];
    }
}
