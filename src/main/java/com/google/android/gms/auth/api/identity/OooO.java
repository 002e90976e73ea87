/*
 * Rebuilds BeginSignInRequest.GoogleIdTokenRequestOptions from a safe-parcel blob. It reads three
 * flags, three strings and a string list by field id, then passes them to the constructor. The
 * constructor's argument order follows ids 1 to 7 exactly.
 */
package com.google.android.gms.auth.api.identity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

// Reads BeginSignInRequest.GoogleIdTokenRequestOptions from its safe-parcel fields.
public final class OooO implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        boolean firstFlag = false;
        String firstString = null;
        String secondString = null;
        String thirdString = null;
        // Id 6 decodes into an ArrayList of strings; it stays null when the field is absent, not
        // an empty list.
        ArrayList<String> stringList = null;
        boolean secondFlag = false;
        boolean thirdFlag = false;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            // Ids are dispatched independently of order, and a repeated id keeps its last value.
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    firstFlag = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 2:
                    firstString = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    secondString = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    secondFlag = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 5:
                    thirdString = SafeParcelReader.createString(parcel, header);
                    break;
                case 6:
                    stringList = SafeParcelReader.createStringList(parcel, header);
                    break;
                case 7:
                    thirdFlag = SafeParcelReader.readBoolean(parcel, header);
                    break;
                // Ids outside 1 to 7 are skipped by their size so newer fields do not break
                // reading.
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws unless the cursor is exactly at end after the loop.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new BeginSignInRequest.GoogleIdTokenRequestOptions(firstFlag, firstString, secondString, secondFlag, thirdString, stringList, thirdFlag);
    }

    @Override
    public final Object[] newArray(int i) {
        return new BeginSignInRequest.GoogleIdTokenRequestOptions[i];
    }
}
