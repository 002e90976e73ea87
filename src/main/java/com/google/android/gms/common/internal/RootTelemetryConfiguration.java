/*
 * Carries telemetry settings across a Parcel in the SafeParcel format. writeToParcel writes five
 * numbered fields inside one object header, and CREATOR reads them back by field id into a new
 * instance. The fields are fixed after construction, and only the version has an accessor,
 * OooOo00.
 */
package com.google.android.gms.common.internal;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** The process-wide telemetry settings; a newer version replaces an older one. */
public class RootTelemetryConfiguration implements Parcelable {
    public static final Parcelable.Creator<RootTelemetryConfiguration> CREATOR = new Parcelable.Creator<RootTelemetryConfiguration>() {
        @Override
        public RootTelemetryConfiguration createFromParcel(Parcel parcel) {
            // Reads the header that writeToParcel wrote and returns its end position, which bounds
            // the field loop below.
            int end = SafeParcelReader.validateObjectHeader(parcel);
            // Defaults for absent fields: a parcel holding only field 1 yields both flags false
            // and both counts 0.
            int version = 0;
            boolean invocationEnabled = false;
            boolean timingEnabled = false;
            int batchPeriod = 0;
            int maxMethodInvocations = 0;
            // Fields may come in any order because each header carries the id that picks the
            // variable; a repeated id overwrites the earlier value.
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                switch (SafeParcelReader.getFieldId(header)) {
                    case 1: version = SafeParcelReader.readInt(parcel, header); break;
                    case 2: invocationEnabled = SafeParcelReader.readBoolean(parcel, header); break;
                    case 3: timingEnabled = SafeParcelReader.readBoolean(parcel, header); break;
                    case 4: batchPeriod = SafeParcelReader.readInt(parcel, header); break;
                    case 5: maxMethodInvocations = SafeParcelReader.readInt(parcel, header); break;
                    // Unknown ids are skipped by their encoded size, so a parcel with additional
                    // field ids still parses.
                    default: SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
            // Fails if the loop did not stop exactly at end, which catches a field whose size ran
            // past the object.
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new RootTelemetryConfiguration(version, invocationEnabled, timingEnabled, batchPeriod, maxMethodInvocations);
        }

        @Override
        public RootTelemetryConfiguration[] newArray(int size) {
            return new RootTelemetryConfiguration[size];
        }
    };

    private final int version;
    private final boolean methodInvocationTelemetryEnabled;
    private final boolean methodTimingTelemetryEnabled;
    private final int batchPeriodMillis;
    private final int maxMethodInvocationsInBatch;

    public RootTelemetryConfiguration(int version, boolean invocationEnabled, boolean timingEnabled,
                                      int batchPeriodMillis, int maxMethodInvocationsInBatch) {
        this.version = version;
        this.methodInvocationTelemetryEnabled = invocationEnabled;
        this.methodTimingTelemetryEnabled = timingEnabled;
        this.batchPeriodMillis = batchPeriodMillis;
        this.maxMethodInvocationsInBatch = maxMethodInvocationsInBatch;
    }

    /** The version of these settings. */
    public int OooOo00() {
        return version;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int flags) {
        int start = SafeParcelWriter.OooO00o(parcel);
        // Ids 1 to 5 here must match the cases in createFromParcel; changing one side alone puts a
        // value in the wrong field or gets it skipped.
        SafeParcelWriter.OooOO0O(parcel, 1, version);
        SafeParcelWriter.OooO0OO(parcel, 2, methodInvocationTelemetryEnabled);
        SafeParcelWriter.OooO0OO(parcel, 3, methodTimingTelemetryEnabled);
        SafeParcelWriter.OooOO0O(parcel, 4, batchPeriodMillis);
        SafeParcelWriter.OooOO0O(parcel, 5, maxMethodInvocationsInBatch);
        SafeParcelWriter.OooO0O0(parcel, start);
    }
}
