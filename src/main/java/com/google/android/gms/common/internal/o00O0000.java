/*
 * Rebuilds a ConnectionTelemetryConfiguration from a SafeParcel-encoded Parcel. It reads field
 * headers until the object's end offset, fills the value that matches each field id from 1 to 6,
 * skips unknown ids and then checks that the whole object was consumed.
 */
package com.google.android.gms.common.internal;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class o00O0000 implements android.os.Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Any field that is absent keeps its default, which is null, false or 0. For example, a
        // parcel holding only field 2 gives (null, value, false, null, 0, null).
        int field5 = 0;
        RootTelemetryConfiguration rootTelemetryConfiguration = null;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        boolean field2 = false;
        boolean field3 = false;
        int[] field4 = null;
        int[] field6 = null;
        while (parcel.dataPosition() < end)
        {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header))
            {
            default:
                SafeParcelReader.skipUnknownField(parcel, header);
                break;

            case 1:
                rootTelemetryConfiguration = SafeParcelReader.createParcelable(parcel, header, RootTelemetryConfiguration.CREATOR);
                break;

            case 2:
                field2 = SafeParcelReader.readBoolean(parcel, header);
                break;

            case 3:
                field3 = SafeParcelReader.readBoolean(parcel, header);
                break;

            case 4:
                field4 = SafeParcelReader.createIntArray(parcel, header);
                break;

            case 5:
                field5 = SafeParcelReader.readInt(parcel, header);
                break;

            case 6:
                field6 = SafeParcelReader.createIntArray(parcel, header);
                break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The constructor takes field 5, the int, before field 6, the second int array.
        return new ConnectionTelemetryConfiguration(rootTelemetryConfiguration, field2, field3, field4, field5, field6);
    }

    @Override
    public final Object[] newArray(int size)
    {
        return new ConnectionTelemetryConfiguration[size];
    }
}
