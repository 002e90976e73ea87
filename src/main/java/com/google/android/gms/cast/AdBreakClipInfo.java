/*
 * Describes one clip of an ad break and moves it across a Parcel. The clip holds ids, a title, a
 * duration, URLs, a MIME type, custom data, a skip point, an HLS segment format and an optional
 * VAST request. The CREATOR reads fields by id in whatever order they appear, so writeToParcel and
 * createFromParcel must share ids 2 to 13. An id the reader does not know is skipped, and an id
 * that never appears leaves its value at null or 0. The fields are package-private and mutable,
 * and only the duration has an accessor.
 */
package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** One clip of an ad break. */
public class AdBreakClipInfo implements Parcelable {

    public static final Parcelable.Creator<AdBreakClipInfo> CREATOR = new Parcelable.Creator<AdBreakClipInfo>() {
        @Override
        public AdBreakClipInfo createFromParcel(Parcel parcel) {
            // validateObjectHeader returns the end position of this object, and the loop stops
            // there so the fields of whatever follows in the Parcel are not consumed.
            int end = SafeParcelReader.validateObjectHeader(parcel);
            // These are the defaults for ids that never appear: strings stay null and both longs
            // stay 0. For example, a parcel holding only id 4 = 30000 yields a clip with duration
            // 30000 and every string null.
            String id = null;
            String title = null;
            long durationInMs = 0L;
            String contentUrl = null;
            String mimeType = null;
            String clickThroughUrl = null;
            String customDataJson = null;
            String contentId = null;
            String posterUrl = null;
            long whenSkippableInMs = 0L;
            String hlsSegmentFormat = null;
            VastAdsRequest vastAdsRequest = null;
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                // The case is chosen by the id in the header, not by the field's position, so a
                // field written twice keeps the later value.
                switch (SafeParcelReader.getFieldId(header)) {
                    case 2: id = SafeParcelReader.createString(parcel, header); break;
                    case 3: title = SafeParcelReader.createString(parcel, header); break;
                    case 4: durationInMs = SafeParcelReader.readLong(parcel, header); break;
                    case 5: contentUrl = SafeParcelReader.createString(parcel, header); break;
                    case 6: mimeType = SafeParcelReader.createString(parcel, header); break;
                    case 7: clickThroughUrl = SafeParcelReader.createString(parcel, header); break;
                    case 8: customDataJson = SafeParcelReader.createString(parcel, header); break;
                    case 9: contentId = SafeParcelReader.createString(parcel, header); break;
                    case 10: posterUrl = SafeParcelReader.createString(parcel, header); break;
                    case 11: whenSkippableInMs = SafeParcelReader.readLong(parcel, header); break;
                    case 12: hlsSegmentFormat = SafeParcelReader.createString(parcel, header); break;
                    // The nested VAST request is rebuilt by its own CREATOR from the bytes of
                    // field 13.
                    case 13: vastAdsRequest = SafeParcelReader.createParcelable(parcel, header, VastAdsRequest.CREATOR); break;
                    // An unknown id, such as 14, is skipped whole so the loop can go on to the
                    // next header.
                    default: SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
            // ensureAtEnd checks that reading stopped exactly at end. A field that runs past end
            // makes the parse throw rather than return a partial clip.
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new AdBreakClipInfo(id, title, durationInMs, contentUrl, mimeType, clickThroughUrl, customDataJson, contentId, posterUrl, whenSkippableInMs, hlsSegmentFormat, vastAdsRequest);
        }

        @Override
        public AdBreakClipInfo[] newArray(int size) {
            return new AdBreakClipInfo[size];
        }
    };

    String id;
    String title;
    long durationInMs;
    String contentUrl;
    String mimeType;
    String clickThroughUrl;
    String customDataJson;
    String contentId;
    String posterUrl;
    long whenSkippableInMs;
    String hlsSegmentFormat;
    VastAdsRequest vastAdsRequest;

    public AdBreakClipInfo(String id, String title, long durationInMs, String contentUrl, String mimeType, String clickThroughUrl, String customDataJson, String contentId, String posterUrl, long whenSkippableInMs, String hlsSegmentFormat, VastAdsRequest vastAdsRequest) {
        this.id = id;
        this.title = title;
        this.durationInMs = durationInMs;
        this.contentUrl = contentUrl;
        this.mimeType = mimeType;
        this.clickThroughUrl = clickThroughUrl;
        this.customDataJson = customDataJson;
        this.contentId = contentId;
        this.posterUrl = posterUrl;
        this.whenSkippableInMs = whenSkippableInMs;
        this.hlsSegmentFormat = hlsSegmentFormat;
        this.vastAdsRequest = vastAdsRequest;
    }

    /** Duration of the clip in ms. */
    public long OooOOoo() {
        return durationInMs;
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
        SafeParcelWriter.writeString(parcel, 2, id, false);
        SafeParcelWriter.writeString(parcel, 3, title, false);
        SafeParcelWriter.writeLong(parcel, 4, durationInMs);
        SafeParcelWriter.writeString(parcel, 5, contentUrl, false);
        SafeParcelWriter.writeString(parcel, 6, mimeType, false);
        SafeParcelWriter.writeString(parcel, 7, clickThroughUrl, false);
        SafeParcelWriter.writeString(parcel, 8, customDataJson, false);
        SafeParcelWriter.writeString(parcel, 9, contentId, false);
        SafeParcelWriter.writeString(parcel, 10, posterUrl, false);
        SafeParcelWriter.writeLong(parcel, 11, whenSkippableInMs);
        SafeParcelWriter.writeString(parcel, 12, hlsSegmentFormat, false);
        // The VAST request is nested with the caller's flags, and createFromParcel reads it back
        // under the same id 13.
        SafeParcelWriter.writeParcelable(parcel, 13, vastAdsRequest, flags, false);
        SafeParcelWriter.OooO0O0(parcel, start);
    }
}
