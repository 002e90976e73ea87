/*
 * Holds the start and end of a live stream's seekable window plus two flags, one for whether the
 * window moves and one for whether the live stream is done, and carries them through a SafeParcel
 * record with field ids 2 to 5. CREATOR reads the record back, giving absent times the value 0 and
 * absent flags the value false.
 */
package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** The seekable window of a live stream. */
public class MediaLiveSeekableRange implements Parcelable {

    public static final Parcelable.Creator<MediaLiveSeekableRange> CREATOR = new Parcelable.Creator<MediaLiveSeekableRange>() {
        @Override
        public MediaLiveSeekableRange createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            long startTime = 0L;
            long endTime = 0L;
            boolean isMovingWindow = false;
            boolean isLiveDone = false;
            // Reads tagged fields in whatever order they appear until the record end given by
            // validateObjectHeader, and skips ids it does not know.
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                switch (SafeParcelReader.getFieldId(header)) {
                    case 2: startTime = SafeParcelReader.readLong(parcel, header); break;
                    case 3: endTime = SafeParcelReader.readLong(parcel, header); break;
                    case 4: isMovingWindow = SafeParcelReader.readBoolean(parcel, header); break;
                    case 5: isLiveDone = SafeParcelReader.readBoolean(parcel, header); break;
                    default: SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new MediaLiveSeekableRange(startTime, endTime, isMovingWindow, isLiveDone);
        }

        @Override
        public MediaLiveSeekableRange[] newArray(int size) {
            return new MediaLiveSeekableRange[size];
        }
    };

    long startTime;
    long endTime;
    boolean isMovingWindow;
    boolean isLiveDone;

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    /** Whether the window moves with the live edge. */
    public boolean isMovingWindow() {
        return isMovingWindow;
    }

    /**
     * Stores all four values as given, with no check that relates the start to the end or one flag
     * to the other.
     */
    public MediaLiveSeekableRange(long startTime, long endTime, boolean isMovingWindow, boolean isLiveDone) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.isMovingWindow = isMovingWindow;
        this.isLiveDone = isLiveDone;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Longs and booleans are always written, so every field id from 2 to 5 is present in the
        // output, and each must match a case in CREATOR.
        int start = SafeParcelWriter.OooO00o(parcel);
        SafeParcelWriter.writeLong(parcel, 2, startTime);
        SafeParcelWriter.writeLong(parcel, 3, endTime);
        SafeParcelWriter.writeBoolean(parcel, 4, isMovingWindow);
        SafeParcelWriter.writeBoolean(parcel, 5, isLiveDone);
        SafeParcelWriter.OooO0O0(parcel, start);
    }
}
