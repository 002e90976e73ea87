/*
 * Carries a video's width, height and HDR type as three ints and round-trips them through a
 * Parcel. writeToParcel writes ids 2, 3 and 4, and the inline CREATOR reads them back into the
 * constructor. Any other id the reader finds is skipped, and any of the three it does not find
 * stays 0.
 */
package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** Size and HDR type of the video playing on the receiver. */
public class VideoInfo implements Parcelable {

    public static final Parcelable.Creator<VideoInfo> CREATOR = new Parcelable.Creator<VideoInfo>() {
        @Override
        public VideoInfo createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            int width = 0;
            int height = 0;
            int hdrType = 0;
            // For example, a parcel holding only ids 2 and 3 with 1920 and 1080 gives a VideoInfo
            // of 1920 by 1080 with hdrType 0.
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                switch (SafeParcelReader.getFieldId(header)) {
                    case 2: width = SafeParcelReader.readInt(parcel, header); break;
                    case 3: height = SafeParcelReader.readInt(parcel, header); break;
                    case 4: hdrType = SafeParcelReader.readInt(parcel, header); break;
                    default: SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new VideoInfo(width, height, hdrType);
        }

        @Override
        public VideoInfo[] newArray(int size) {
            return new VideoInfo[size];
        }
    };

    int width;
    int height;
    int hdrType;

    public VideoInfo(int width, int height, int hdrType) {
        this.width = width;
        this.height = height;
        this.hdrType = hdrType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The value from OooO00o goes back into OooO0O0 once the three ints are written.
        int start = SafeParcelWriter.OooO00o(parcel);
        SafeParcelWriter.writeInt(parcel, 2, width);
        SafeParcelWriter.writeInt(parcel, 3, height);
        SafeParcelWriter.writeInt(parcel, 4, hdrType);
        SafeParcelWriter.OooO0O0(parcel, start);
    }
}
