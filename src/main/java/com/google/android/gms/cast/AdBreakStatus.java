/*
 * Reports which ad break and clip are playing, the play time within each, and the skip point, and
 * carries this across a Parcel. The CREATOR reads ids 2 to 6 in any order, leaves 0 or null for
 * any id that is absent, and skips unknown ids. writeToParcel writes the same ids, so the reader
 * and the writer must change together.
 */
package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** Which ad break and clip are playing. */
public class AdBreakStatus implements Parcelable {

    public static final Parcelable.Creator<AdBreakStatus> CREATOR = new Parcelable.Creator<AdBreakStatus>() {
        @Override
        public AdBreakStatus createFromParcel(Parcel parcel) {
            // Reading stops at the end position this returns, so bytes that follow in the Parcel
            // are left for the next reader.
            int end = SafeParcelReader.validateObjectHeader(parcel);
            // For an object with no fields, all three longs stay 0 and both ids stay null.
            long currentBreakTimeInMs = 0L;
            long currentBreakClipTimeInMs = 0L;
            String breakId = null;
            String breakClipId = null;
            long whenSkippableInMs = 0L;
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                switch (SafeParcelReader.getFieldId(header)) {
                    case 2: currentBreakTimeInMs = SafeParcelReader.readLong(parcel, header); break;
                    case 3: currentBreakClipTimeInMs = SafeParcelReader.readLong(parcel, header); break;
                    case 4: breakId = SafeParcelReader.createString(parcel, header); break;
                    case 5: breakClipId = SafeParcelReader.createString(parcel, header); break;
                    case 6: whenSkippableInMs = SafeParcelReader.readLong(parcel, header); break;
                    // Unknown ids are skipped, so a parcel with an extra id 7 still yields a
                    // status built from ids 2 to 6.
                    default: SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
            // Throws if the loop did not stop exactly at end, instead of returning a status built
            // from misaligned bytes.
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new AdBreakStatus(currentBreakTimeInMs, currentBreakClipTimeInMs, breakId, breakClipId, whenSkippableInMs);
        }

        @Override
        public AdBreakStatus[] newArray(int size) {
            return new AdBreakStatus[size];
        }
    };

    long currentBreakTimeInMs;
    long currentBreakClipTimeInMs;
    String breakId;
    String breakClipId;
    long whenSkippableInMs;

    public AdBreakStatus(long currentBreakTimeInMs, long currentBreakClipTimeInMs, String breakId, String breakClipId, long whenSkippableInMs) {
        this.currentBreakTimeInMs = currentBreakTimeInMs;
        this.currentBreakClipTimeInMs = currentBreakClipTimeInMs;
        this.breakId = breakId;
        this.breakClipId = breakClipId;
        this.whenSkippableInMs = whenSkippableInMs;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Every write must fall between OooO00o and OooO0O0, and OooO0O0 receives the value
        // OooO00o returned.
        int start = SafeParcelWriter.OooO00o(parcel);
        SafeParcelWriter.writeLong(parcel, 2, currentBreakTimeInMs);
        SafeParcelWriter.writeLong(parcel, 3, currentBreakClipTimeInMs);
        SafeParcelWriter.writeString(parcel, 4, breakId, false);
        SafeParcelWriter.writeString(parcel, 5, breakClipId, false);
        SafeParcelWriter.writeLong(parcel, 6, whenSkippableInMs);
        SafeParcelWriter.OooO0O0(parcel, start);
    }
}
