/*
 * Rebuilds a BeginSignInRequest from a safe-parcel blob. It collects up to three nested option
 * objects plus a string, a flag and an int, then passes them to the constructor in field-id order
 * 1 to 6. Each nested object is decoded by handing the parcel to that option type's own CREATOR.
 */
package com.google.android.gms.auth.api.identity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

// Reads a BeginSignInRequest from its safe-parcel fields.
public final class OooO00o implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int intValue = 0;
        String stringValue = null;
        boolean flag = false;
        // end bounds the loop; the nested reads below also move the cursor and must finish before
        // it.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Any option whose field is missing stays null, as do the string (0 for the int, false for
        // the flag).
        BeginSignInRequest.PasskeysRequestOptions passkeysRequestOptions = null;
        BeginSignInRequest.PasswordRequestOptions passwordRequestOptions = null;
        BeginSignInRequest.GoogleIdTokenRequestOptions googleIdTokenRequestOptions = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    // The nested option is read through its CREATOR, which consumes the nested
                    // object's bytes before the loop resumes.
                    passwordRequestOptions = SafeParcelReader.createParcelable(parcel, header, BeginSignInRequest.PasswordRequestOptions.CREATOR);
                    break;
                case 2:
                    googleIdTokenRequestOptions = SafeParcelReader.createParcelable(parcel, header, BeginSignInRequest.GoogleIdTokenRequestOptions.CREATOR);
                    break;
                case 3:
                    stringValue = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    flag = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 5:
                    intValue = SafeParcelReader.readInt(parcel, header);
                    break;
                case 6:
                    passkeysRequestOptions = SafeParcelReader.createParcelable(parcel, header, BeginSignInRequest.PasskeysRequestOptions.CREATOR);
                    break;
                // Unrecognised ids are skipped by their size.
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws if the nested reads and the skips together did not end exactly at end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new BeginSignInRequest(passwordRequestOptions, googleIdTokenRequestOptions, stringValue, flag, intValue, passkeysRequestOptions);
    }

    @Override
    public final Object[] newArray(int i) {
        return new BeginSignInRequest[i];
    }
}
