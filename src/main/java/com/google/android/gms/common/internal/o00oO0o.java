/*
 * Rebuilds a TelemetryData from a SafeParcel-encoded Parcel. Field 1 is an int, field 2 is a typed
 * list of MethodInvocation, and other ids are skipped.
 */
package com.google.android.gms.common.internal;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class o00oO0o implements android.os.Parcelable.Creator {

    public o00oO0o() {
    }

    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Stays null when field 2 is absent, and field1 stays 0 when field 1 is absent.
        ArrayList methodInvocations = null;
        int field1 = 0;
        // Reads until the end offset from the object header, whatever order the fields arrive in.
        while (parcel.dataPosition() < end)
        {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header))
            {
            default:
                SafeParcelReader.skipUnknownField(parcel, header);
                break;

            case 1:
                field1 = SafeParcelReader.readInt(parcel, header);
                break;

            case 2:
                methodInvocations = SafeParcelReader.createTypedList(parcel, header, MethodInvocation.CREATOR);
                break;
            }
        }
        // Checks that parsing stopped exactly at the end offset.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new TelemetryData(field1, methodInvocations);
    }

    @Override
    public final Object[] newArray(int size)
    {
        return new TelemetryData[size];
    }
}
