/*
 * Rebuilds BeginSignInRequest.PasskeysRequestOptions from a safe-parcel blob holding a flag, a
 * byte array and a string. These are passed to the constructor in that order.
 */
package com.google.android.gms.auth.api.identity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

// Reads BeginSignInRequest.PasskeysRequestOptions from its safe-parcel fields.
public final class OooOO0 implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // The byte array and string stay null and the flag false when their field is absent.
        byte[] bytes = null;
        String stringValue = null;
        boolean flag = false;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            // Id 1 is the flag and id 2 the byte array. The else branch runs only for id 3: for
            // example, id 3 fails the first two tests and makes fieldId != 3 false, while id 9
            // makes it true and is skipped.
            if (fieldId == 1) {
                flag = SafeParcelReader.readBoolean(parcel, header);
            } else if (fieldId == 2) {
                bytes = SafeParcelReader.createByteArray(parcel, header);
            } else if (fieldId != 3) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                stringValue = SafeParcelReader.createString(parcel, header);
            }
        }
        // Throws if the cursor is not exactly at end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new BeginSignInRequest.PasskeysRequestOptions(flag, bytes, stringValue);
    }

    @Override
    public final Object[] newArray(int i) {
        return new BeginSignInRequest.PasskeysRequestOptions[i];
    }
}
