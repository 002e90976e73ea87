/*
 * Holds a Bundle of extras, an array of Feature, an int state and an optional
 * ConnectionTelemetryConfiguration, in package-visible fields set by the constructor.
 * writeToParcel writes them as fields 1 to 4 in that order, and CREATOR, an o00, rebuilds the
 * object from such a parcel.
 */
package com.google.android.gms.common.internal;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** What the service sends back with its binder: extras, the features it offers and its telemetry settings. */
public final class zzj implements Parcelable {
    public static final Parcelable.Creator<zzj> CREATOR = (Parcelable.Creator) new o00();

    Bundle OooOO0O;
    Feature[] OooOO0o;
    int OooOOO0;
    /**
     * May be null, as its annotation allows; it is still written as field 4.
     */
    @Nullable
    ConnectionTelemetryConfiguration OooOOO;

    zzj(Bundle extras, Feature[] features, int connectionState, @Nullable ConnectionTelemetryConfiguration telemetry) {
        this.OooOO0O = extras;
        this.OooOO0o = features;
        this.OooOOO0 = connectionState;
        this.OooOOO = telemetry;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The start value from OooO00o must reach OooO0O0 after the last field.
        int start = SafeParcelWriter.OooO00o(parcel);
        SafeParcelWriter.OooO0o0(parcel, 1, OooOO0O, false);
        SafeParcelWriter.OooOo0o(parcel, 2, OooOO0o, flags, false);
        SafeParcelWriter.OooOO0O(parcel, 3, OooOOO0);
        SafeParcelWriter.OooOOo(parcel, 4, OooOOO, flags, false);
        SafeParcelWriter.OooO0O0(parcel, start);
    }
}
