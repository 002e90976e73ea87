/*
 * Rebuilds an IdToken from a safe-parcel blob holding two string fields, then hands both to the
 * IdToken constructor.
 */
package com.google.android.gms.auth.api.credentials;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

// Reads an IdToken from its safe-parcel fields.
public final class OooOO0 implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Both strings stay null if their field is absent. secondString is declared first here,
        // but id 1 still fills firstString, the constructor's first argument.
        String secondString = null;
        String firstString = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    firstString = SafeParcelReader.createString(parcel, header);
                    break;
                case 2:
                    secondString = SafeParcelReader.createString(parcel, header);
                    break;
                // Any id other than 1 or 2 is skipped by its size.
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws if reading stopped short of or beyond end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new IdToken(firstString, secondString);
    }

    @Override
    public final Object[] newArray(int i) {
        return new IdToken[i];
    }
}
