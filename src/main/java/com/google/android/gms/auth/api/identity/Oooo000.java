/*
 * Rebuilds a SignInPassword from a safe-parcel blob holding two strings under ids 1 and 2, then
 * passes them to the constructor in that order.
 */
package com.google.android.gms.auth.api.identity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

// Reads a SignInPassword from its safe-parcel fields.
public final class Oooo000 implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Both strings stay null if their field is missing.
        String firstString = null;
        String secondString = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            // Order in the parcel does not matter, and a duplicated id keeps its last value.
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    firstString = SafeParcelReader.createString(parcel, header);
                    break;
                case 2:
                    secondString = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    // Ids other than 1 and 2 are skipped by their size.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws if reading did not stop exactly at end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new SignInPassword(firstString, secondString);
    }

    @Override
    public final Object[] newArray(int i) {
        return new SignInPassword[i];
    }
}
