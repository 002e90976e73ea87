/*
 * Rebuilds a SavePasswordRequest from a safe-parcel blob holding a nested SignInPassword, a string
 * and an int. They are passed to the constructor in id order 1 to 3.
 */
package com.google.android.gms.auth.api.identity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

// Reads a SavePasswordRequest from its safe-parcel fields.
public final class OooOOOO implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int intValue = 0;
        // end is the offset the loop reads up to.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        SignInPassword signInPassword = null;
        String stringValue = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    // The nested SignInPassword is decoded through its own CREATOR, which consumes
                    // its bytes before the loop continues.
                    signInPassword = SafeParcelReader.createParcelable(parcel, header, SignInPassword.CREATOR);
                    break;
                case 2:
                    stringValue = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    intValue = SafeParcelReader.readInt(parcel, header);
                    break;
                // Any id other than 1 to 3 is skipped by size.
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws unless reading ended exactly at end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Missing fields arrive as null, null and 0.
        return new SavePasswordRequest(signInPassword, stringValue, intValue);
    }

    @Override
    public final Object[] newArray(int i) {
        return new SavePasswordRequest[i];
    }
}
