/*
 * Rebuilds a CredentialRequest from a safe-parcel blob by scanning its tagged fields between the
 * object header and its end offset. The values are then handed to the CredentialRequest
 * constructor. The constructor's argument order differs from the field ids: the integer from id
 * 1000 goes first, then ids 1 to 8 in order.
 */
package com.google.android.gms.auth.api.credentials;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

// Reads a CredentialRequest from its safe-parcel fields.
public final class OooO0o implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Reading the header returns the end offset of this object; every read in the loop stays
        // below it.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Absent fields keep these defaults: 0 for the integer, false for flags, null for arrays,
        // configs and strings.
        int intValue = 0;
        boolean firstFlag = false;
        String[] stringArray = null;
        CredentialPickerConfig credentialPickerConfig = null;
        CredentialPickerConfig secondCredentialPickerConfig = null;
        boolean secondFlag = false;
        String firstString = null;
        String secondString = null;
        boolean thirdFlag = false;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            // Dispatch is by id, so fields may arrive in any order, and a duplicated id keeps only
            // its last value.
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    firstFlag = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 2:
                    stringArray = SafeParcelReader.createStringArray(parcel, header);
                    break;
                case 3:
                    // Ids 3 and 4 both decode a CredentialPickerConfig through the same CREATOR.
                    // Only the id decides which constructor slot gets which config, so swapping
                    // the ids would silently swap the two configs.
                    credentialPickerConfig = SafeParcelReader.createParcelable(parcel, header, CredentialPickerConfig.CREATOR);
                    break;
                case 4:
                    secondCredentialPickerConfig = SafeParcelReader.createParcelable(parcel, header, CredentialPickerConfig.CREATOR);
                    break;
                case 5:
                    secondFlag = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 6:
                    firstString = SafeParcelReader.createString(parcel, header);
                    break;
                case 7:
                    secondString = SafeParcelReader.createString(parcel, header);
                    break;
                case 8:
                    thirdFlag = SafeParcelReader.readBoolean(parcel, header);
                    break;
                // Id 1000 is outside the 1 to 8 range and fills the leading int argument of the
                // constructor.
                case 1000:
                    intValue = SafeParcelReader.readInt(parcel, header);
                    break;
                default:
                    // Skipping by size lets a parcel that has fields this reader does not know
                    // still parse.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Fails if the last field did not end exactly at end, rejecting a truncated or overlong
        // object.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new CredentialRequest(intValue, firstFlag, stringArray, credentialPickerConfig, secondCredentialPickerConfig, secondFlag, firstString, secondString, thirdFlag);
    }

    @Override
    public final Object[] newArray(int i) {
        return new CredentialRequest[i];
    }
}
