/*
 * Rebuilds a CastOptions from a safe-parcel encoded Parcel. createFromParcel reads the end
 * position once, then loops while the data position is before it. Each pass reads a field header,
 * switches on the field id taken from that header and stores the value in the local for that id.
 * When the loop ends, the locals go to the CastOptions constructor in field-id order, 2 through
 * 16. newArray supplies the array form that Parcelable creators must provide.
 */
package com.google.android.gms.cast.framework;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.LaunchOptions;
import com.google.android.gms.cast.framework.media.CastMediaOptions;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class o0000O implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // End bound of this object's payload; reading stops there even if the parcel holds more
        // data after it.
        int end = SafeParcelReader.Oooo0O0(parcel);
        String string2 = null;
        ArrayList<String> list3 = null;
        LaunchOptions launchOptions = null;
        CastMediaOptions castMediaOptions = null;
        ArrayList<String> list13 = null;
        // Each local keeps its default (null, false, 0 or 0.0) when its field id never appears.
        // For example, a parcel carrying only fields 2 and 9 yields a CastOptions with just the
        // string and the double set.
        boolean flag4 = false;
        boolean flag6 = false;
        boolean flag8 = false;
        boolean flag10 = false;
        boolean flag11 = false;
        boolean flag12 = false;
        boolean flag14 = false;
        boolean flag16 = false;
        int number15 = 0;
        double double9 = 0.0d;
        // If an id appears twice, the later read overwrites the earlier one, so the last value
        // wins.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.OooOoOO(parcel);
            // Field 1 has no case, so it goes to the default branch along with every other
            // unlisted id.
            switch (SafeParcelReader.OooOo0(header)) {
                case 2:
                    string2 = SafeParcelReader.OooOOOO(parcel, header);
                    break;
                case 3:
                    // Fields 3 and 13 are both string lists read with the same call.
                    list3 = SafeParcelReader.OooOOo0(parcel, header);
                    break;
                case 4:
                    flag4 = SafeParcelReader.OooOo0O(parcel, header);
                    break;
                case 5:
                    launchOptions = SafeParcelReader.OooOOO(parcel, header, LaunchOptions.CREATOR);
                    break;
                case 6:
                    flag6 = SafeParcelReader.OooOo0O(parcel, header);
                    break;
                case 7:
                    castMediaOptions = SafeParcelReader.OooOOO(parcel, header, CastMediaOptions.CREATOR);
                    break;
                case 8:
                    flag8 = SafeParcelReader.OooOo0O(parcel, header);
                    break;
                case 9:
                    double9 = SafeParcelReader.OooOo(parcel, header);
                    break;
                case 10:
                    flag10 = SafeParcelReader.OooOo0O(parcel, header);
                    break;
                case 11:
                    flag11 = SafeParcelReader.OooOo0O(parcel, header);
                    break;
                case 12:
                    flag12 = SafeParcelReader.OooOo0O(parcel, header);
                    break;
                case 13:
                    list13 = SafeParcelReader.OooOOo0(parcel, header);
                    break;
                case 14:
                    flag14 = SafeParcelReader.OooOo0O(parcel, header);
                    break;
                case 15:
                    // Field 15 is the only int field, and field 9 is the only double.
                    number15 = SafeParcelReader.OooOoo(parcel, header);
                    break;
                case 16:
                    flag16 = SafeParcelReader.OooOo0O(parcel, header);
                    break;
                default:
                    // Unlisted ids are handed to Oooo0 together with their header instead of being
                    // stored.
                    SafeParcelReader.Oooo0(parcel, header);
                    break;
            }
        }
        // Called with end after the loop stops and before any object is built.
        SafeParcelReader.OooOo00(parcel, end);
        // Argument order follows the field ids: 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15,
        // 16.
        return new CastOptions(string2, list3, flag4, launchOptions, flag6, castMediaOptions, flag8, double9, flag10, flag11, flag12, list13, flag14, number15, flag16);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        // Elements start as null; for size 3 this returns three empty slots.
        return new CastOptions[size];
    }
}
