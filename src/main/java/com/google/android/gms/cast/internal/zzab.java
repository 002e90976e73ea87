/*
 * Carries the device status across a Parcel as seven safe-parcel fields, numbered 2 to 8 in
 * constructor order. CREATOR reads them back into a new instance, and the getters expose five of
 * them; equalizerSettings and stepInterval have none. o0000OO0 compares each new instance with the
 * previous one, getter by getter, to decide which Cast listener calls to make.
 */
package com.google.android.gms.cast.internal;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.cast.ApplicationMetadata;
import com.google.android.gms.cast.zzav;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** The device status: volume, mute, the running application. */
public class zzab implements Parcelable {

    public static final Parcelable.Creator<zzab> CREATOR = new Parcelable.Creator<zzab>() {
        @Override
        public zzab createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            // These defaults stand for any field missing from the parcel: 0, false or null. A
            // parcel with no field 3, for example, yields muteState false.
            double volume = 0.0D;
            boolean muteState = false;
            int activeInputState = 0;
            ApplicationMetadata applicationMetadata = null;
            int standbyState = 0;
            zzav equalizerSettings = null;
            double stepInterval = 0.0D;
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                // Each case must match the number writeToParcel uses for the same value. Field 4,
                // for example, lands in activeInputState only because activeInputState is written
                // as 4; swapping two numbers on one side would silently exchange values. Unknown
                // ids are skipped.
                switch (SafeParcelReader.getFieldId(header)) {
                    case 2: volume = SafeParcelReader.readDouble(parcel, header); break;
                    case 3: muteState = SafeParcelReader.readBoolean(parcel, header); break;
                    case 4: activeInputState = SafeParcelReader.readInt(parcel, header); break;
                    // Nested objects are built by their own type's CREATOR from the bytes inside
                    // this field.
                    case 5: applicationMetadata = SafeParcelReader.createParcelable(parcel, header, ApplicationMetadata.CREATOR); break;
                    case 6: standbyState = SafeParcelReader.readInt(parcel, header); break;
                    case 7: equalizerSettings = SafeParcelReader.createParcelable(parcel, header, zzav.CREATOR); break;
                    case 8: stepInterval = SafeParcelReader.readDouble(parcel, header); break;
                    default: SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
            // Throws if the loop did not stop exactly at the object's declared end.
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new zzab(volume, muteState, activeInputState, applicationMetadata, standbyState, equalizerSettings, stepInterval);
        }

        @Override
        public zzab[] newArray(int size) {
            return new zzab[size];
        }
    };

    double volume;
    boolean muteState;
    int activeInputState;
    ApplicationMetadata applicationMetadata;
    int standbyState;
    zzav equalizerSettings;
    double stepInterval;

    /**
     * Stores the arguments as given, with no range check on volume, step interval or the state
     * codes.
     */
    public zzab(double volume, boolean muteState, int activeInputState, ApplicationMetadata applicationMetadata, int standbyState, zzav equalizerSettings, double stepInterval) {
        this.volume = volume;
        this.muteState = muteState;
        this.activeInputState = activeInputState;
        this.applicationMetadata = applicationMetadata;
        this.standbyState = standbyState;
        this.equalizerSettings = equalizerSettings;
        this.stepInterval = stepInterval;
    }

    public double getVolume() {
        return volume;
    }

    public boolean getMuteState() {
        return muteState;
    }

    public int getActiveInputState() {
        return activeInputState;
    }

    public ApplicationMetadata getApplicationMetadata() {
        return applicationMetadata;
    }

    public int getStandbyState() {
        return standbyState;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.OooO00o(parcel);
        SafeParcelWriter.writeDouble(parcel, 2, volume);
        SafeParcelWriter.writeBoolean(parcel, 3, muteState);
        SafeParcelWriter.writeInt(parcel, 4, activeInputState);
        // With false, a null metadata is not written, so the reader sees no field 5 and keeps
        // null; the same holds for field 7.
        SafeParcelWriter.writeParcelable(parcel, 5, applicationMetadata, flags, false);
        SafeParcelWriter.writeInt(parcel, 6, standbyState);
        SafeParcelWriter.writeParcelable(parcel, 7, equalizerSettings, flags, false);
        // The start value taken before the first field is handed to the closing call after the
        // last one, so every field write must stay between the two.
        SafeParcelWriter.writeDouble(parcel, 8, stepInterval);
        SafeParcelWriter.OooO0O0(parcel, start);
    }
}
