/*
 * Parcelable creator that rebuilds a zzj from a parcel. Fields are read as tagged entries until
 * the end position, in whatever order they appear, and are then passed to the zzj constructor.
 */
package com.google.android.gms.common.internal;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class o00 implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.Oooo0O0(parcel);
        Bundle bundle = null;
        Feature[] featureArr = null;
        ConnectionTelemetryConfiguration connectionTelemetryConfiguration = null;
        int i = 0;
        // Each pass reads one header, and its field id picks the target. A repeated id overwrites
        // the earlier value.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.OooOoOO(parcel);
            int fieldId = SafeParcelReader.OooOo0(header);
            if (fieldId == 1) {
                bundle = SafeParcelReader.OooO0o(parcel, header);
            } else if (fieldId == 2) {
                featureArr = SafeParcelReader.OooOOo(parcel, header, Feature.CREATOR);
            } else if (fieldId == 3) {
                i = SafeParcelReader.OooOoo(parcel, header);
            } else if (fieldId != 4) {
                SafeParcelReader.Oooo0(parcel, header);
            } else {
                connectionTelemetryConfiguration = SafeParcelReader.OooOOO(parcel, header, ConnectionTelemetryConfiguration.CREATOR);
            }
        }
        SafeParcelReader.OooOo00(parcel, end);
        // Fields never seen keep their defaults: null for the bundle, features and configuration,
        // and 0 for the int.
        return new zzj(bundle, featureArr, i, connectionTelemetryConfiguration);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new zzj[i];
    }
}
