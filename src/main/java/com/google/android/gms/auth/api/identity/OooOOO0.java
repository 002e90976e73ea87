/*
 * Rebuilds a SaveAccountLinkingTokenRequest from a safe-parcel blob. It reads a PendingIntent,
 * three strings, a string list and an int by id, then passes them to the constructor in id order 1
 * to 6.
 */
package com.google.android.gms.auth.api.identity;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

// Reads a SaveAccountLinkingTokenRequest from its safe-parcel fields.
public final class OooOOO0 implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int intValue = 0;
        // end marks where this object's fields stop; the loop reads only below it.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Fields not present keep these defaults: null objects, null list and 0 for the int.
        PendingIntent pendingIntent = null;
        String firstString = null;
        String secondString = null;
        ArrayList<String> stringList = null;
        String thirdString = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            // Dispatch is by id, so field order in the parcel is free, and a repeated id keeps its
            // last value.
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    pendingIntent = SafeParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
                    break;
                case 2:
                    firstString = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    secondString = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    // Id 4 decodes into an ArrayList of strings, or leaves null when absent.
                    stringList = SafeParcelReader.createStringList(parcel, header);
                    break;
                case 5:
                    thirdString = SafeParcelReader.createString(parcel, header);
                    break;
                case 6:
                    intValue = SafeParcelReader.readInt(parcel, header);
                    break;
                default:
                    // Unknown ids are skipped by size.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws if the cursor is not exactly at end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new SaveAccountLinkingTokenRequest(pendingIntent, firstString, secondString, stringList, thirdString, intValue);
    }

    @Override
    public final Object[] newArray(int i) {
        return new SaveAccountLinkingTokenRequest[i];
    }
}
