/*
 * Parcelable creator that rebuilds a zzbu from a safe-parcel encoded Parcel by reading one int
 * field and skipping the others.
 */
package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class o000
    implements Parcelable.Creator
{

    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        // The returned offset marks where this object's data ends, and the loop below reads field
        // headers until the parcel position reaches it.
        int end = SafeParcelReader.Oooo0O0(parcel);
        int value = 0;
        while(parcel.dataPosition() < end) 
        {
            int header = SafeParcelReader.OooOoOO(parcel);
            switch(SafeParcelReader.OooOo0(header))
            {
            // Field id 2 supplies the int; if it is absent, zzbu is built with 0.
            case 2:
                value = SafeParcelReader.OooOoo(parcel, header);
                break;

            default:
                SafeParcelReader.Oooo0(parcel, header);
                break;
            }
        }
        // Called with the same end offset after the loop and before the object is built.
        SafeParcelReader.OooOo00(parcel, end);
        return new zzbu(value);
    }

    @Override
    public final Object[] newArray(int size)
    {
        return new zzbu[size];
    }
}
