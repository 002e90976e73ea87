/*
 * Rebuilds a GetSignInIntentRequest from a safe-parcel blob with four strings, a flag and an int.
 * Fields are read by id until the object's end offset and then passed to the constructor in id
 * order 1 to 6.
 */
package com.google.android.gms.auth.api.identity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

// Reads a GetSignInIntentRequest from its safe-parcel fields.
public final class OooO0o implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int intValue = 0;
        String fourthString = null;
        // Returns the offset where this object's fields end; the loop stops there.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        boolean flag = false;
        String thirdString = null;
        String secondString = null;
        String firstString = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            // Order in the parcel does not matter, and a duplicate id overwrites the earlier
            // value. Absent strings stay null, the flag false and the int 0.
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
                    flag = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 6:
                    intValue = SafeParcelReader.readInt(parcel, header);
                    break;
                // Ids other than 1 to 6 are skipped by size.
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws unless the cursor ended exactly on end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new GetSignInIntentRequest(firstString, secondString, thirdString, fourthString, flag, intValue);
    }

    @Override
    public final Object[] newArray(int i) {
        return new GetSignInIntentRequest[i];
    }
}
