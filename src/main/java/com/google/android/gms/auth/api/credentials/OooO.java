/*
 * Rebuilds a HintRequest from a safe-parcel blob. It reads the object header, walks the tagged
 * fields up to the end offset, and passes the collected values to the HintRequest constructor.
 * Android calls createFromParcel when unmarshalling and newArray when it needs a typed array.
 */
package com.google.android.gms.auth.api.credentials;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

// Reads a HintRequest from its safe-parcel fields.
public final class OooO implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Every local starts at its default (null, false or 0), so any field the writer left out
        // reaches the constructor with that default.
        CredentialPickerConfig credentialPickerConfig = null;
        String[] stringArray = null;
        // end is the parcel offset where this object's fields stop; the loop below never reads
        // past it.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        boolean firstFlag = false;
        int intValue = 0;
        boolean secondFlag = false;
        boolean thirdFlag = false;
        String firstString = null;
        String secondString = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            // Fields are matched by id rather than by position, so their order in the parcel does
            // not matter, and a repeated id overwrites the earlier value.
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    credentialPickerConfig = SafeParcelReader.createParcelable(parcel, header, CredentialPickerConfig.CREATOR);
                    break;
                case 2:
                    firstFlag = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 3:
                    secondFlag = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 4:
                    stringArray = SafeParcelReader.createStringArray(parcel, header);
                    break;
                case 5:
                    thirdFlag = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 6:
                    firstString = SafeParcelReader.createString(parcel, header);
                    break;
                case 7:
                    secondString = SafeParcelReader.createString(parcel, header);
                    break;
                // Id 1000 sits apart from ids 1 to 7 and supplies the integer that the constructor
                // takes first.
                case 1000:
                    intValue = SafeParcelReader.readInt(parcel, header);
                    break;
                default:
                    // Unknown ids are skipped by their stated size, so a parcel carrying extra
                    // fields still reads.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws if the cursor did not land exactly on end, which catches a field whose size
        // overran the object.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new HintRequest(intValue, credentialPickerConfig, firstFlag, secondFlag, stringArray, thirdFlag, firstString, secondString);
    }

    @Override
    public final Object[] newArray(int i) {
        return new HintRequest[i];
    }
}
