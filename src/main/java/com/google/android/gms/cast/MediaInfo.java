/*
 * Models a media item sent to a receiver and converts it three ways: to a SafeParcel record with
 * field ids 2 to 15 that CREATOR reads back, to JSON through toJson, and from scratch through
 * Builder. Builder seeds the item with STREAM_TYPE_INVALID and UNKNOWN_DURATION and fills in that
 * one object, while Writer lets code holding a loaded item replace its ad breaks later. toJson
 * emits only the id, URL, stream type, content type, a reduced metadata object and the duration,
 * so tracks, ads and custom data travel only through the parcel.
 */
package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

/** A media item to play on the receiver: its id or URL, stream type, content type, metadata, duration and tracks. */
public class MediaInfo implements Parcelable {

    public static final Parcelable.Creator<MediaInfo> CREATOR = new Parcelable.Creator<MediaInfo>() {
        @Override
        public MediaInfo createFromParcel(Parcel parcel) {
            // Unlike Builder, which starts the duration and the absolute start time at -1, this
            // reader leaves them at 0 when field 6 or 14 is absent, and leaves streamType at 0
            // (STREAM_TYPE_NONE) when field 3 is absent.
            int end = SafeParcelReader.validateObjectHeader(parcel);
            String contentId = null;
            int streamType = 0;
            String contentType = null;
            MediaMetadata metadata = null;
            long streamDuration = 0L;
            List<MediaTrack> mediaTracks = null;
            TextTrackStyle textTrackStyle = null;
            String customDataJson = null;
            List<AdBreakInfo> adBreaks = null;
            List<AdBreakClipInfo> adBreakClips = null;
            String entity = null;
            VastAdsRequest vmapAdsRequest = null;
            long startAbsoluteTime = 0L;
            String contentUrl = null;
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                switch (SafeParcelReader.getFieldId(header)) {
                    case 2: contentId = SafeParcelReader.createString(parcel, header); break;
                    case 3: streamType = SafeParcelReader.readInt(parcel, header); break;
                    case 4: contentType = SafeParcelReader.createString(parcel, header); break;
                    case 5: metadata = SafeParcelReader.createParcelable(parcel, header, MediaMetadata.CREATOR); break;
                    case 6: streamDuration = SafeParcelReader.readLong(parcel, header); break;
                    case 7: mediaTracks = SafeParcelReader.createTypedList(parcel, header, MediaTrack.CREATOR); break;
                    case 8: textTrackStyle = SafeParcelReader.createParcelable(parcel, header, TextTrackStyle.CREATOR); break;
                    case 9: customDataJson = SafeParcelReader.createString(parcel, header); break;
                    case 10: adBreaks = SafeParcelReader.createTypedList(parcel, header, AdBreakInfo.CREATOR); break;
                    case 11: adBreakClips = SafeParcelReader.createTypedList(parcel, header, AdBreakClipInfo.CREATOR); break;
                    case 12: entity = SafeParcelReader.createString(parcel, header); break;
                    case 13: vmapAdsRequest = SafeParcelReader.createParcelable(parcel, header, VastAdsRequest.CREATOR); break;
                    case 14: startAbsoluteTime = SafeParcelReader.readLong(parcel, header); break;
                    case 15: contentUrl = SafeParcelReader.createString(parcel, header); break;
                    // Skipping unknown ids keeps the reader working when a parcel carries fields
                    // it does not know.
                    default: SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new MediaInfo(contentId, streamType, contentType, metadata, streamDuration, mediaTracks, textTrackStyle, customDataJson, adBreaks, adBreakClips, entity, vmapAdsRequest, startAbsoluteTime, contentUrl);
        }

        @Override
        public MediaInfo[] newArray(int size) {
            return new MediaInfo[size];
        }
    };

    String contentId;
    int streamType;
    String contentType;
    MediaMetadata metadata;
    long streamDuration;
    List<MediaTrack> mediaTracks;
    TextTrackStyle textTrackStyle;
    /**
     * Kept as raw JSON text; nothing in this class parses it.
     */
    String customDataJson;
    List<AdBreakInfo> adBreaks;
    List<AdBreakClipInfo> adBreakClips;
    String entity;
    VastAdsRequest vmapAdsRequest;
    long startAbsoluteTime;
    String contentUrl;

     MediaInfo(String contentId, int streamType, String contentType, MediaMetadata metadata, long streamDuration, List<MediaTrack> mediaTracks, TextTrackStyle textTrackStyle, String customDataJson, List<AdBreakInfo> adBreaks, List<AdBreakClipInfo> adBreakClips, String entity, VastAdsRequest vmapAdsRequest, long startAbsoluteTime, String contentUrl) {
        this.contentId = contentId;
        this.streamType = streamType;
        this.contentType = contentType;
        this.metadata = metadata;
        this.streamDuration = streamDuration;
        this.mediaTracks = mediaTracks;
        this.textTrackStyle = textTrackStyle;
        this.customDataJson = customDataJson;
        this.adBreaks = adBreaks;
        this.adBreakClips = adBreakClips;
        this.entity = entity;
        this.vmapAdsRequest = vmapAdsRequest;
        this.startAbsoluteTime = startAbsoluteTime;
        this.contentUrl = contentUrl;
    }

    public static final int STREAM_TYPE_INVALID = -1;
    public static final int STREAM_TYPE_NONE = 0;
    public static final int STREAM_TYPE_BUFFERED = 1;
    public static final int STREAM_TYPE_LIVE = 2;
    /** Duration or position not known. */
    public static final long OooOO0O_2 = -1L;
    /**
     * Same value as OooOO0O_2, which is -1; Builder and toJson compare durations against it.
     */
    public static final long UNKNOWN_DURATION = OooOO0O_2;

    public String getContentId() {
        return contentId;
    }

    public String getContentType() {
        return contentType;
    }

    /** The stream type (1 buffered, 2 live). */
    public int Oooo0O0() {
        return streamType;
    }

    /** The metadata, or null. */
    public MediaMetadata Oooo000() {
        return metadata;
    }

    /** The stream duration in ms, -1 when unknown. */
    public long Oooo00o() {
        return streamDuration;
    }

    /** The absolute start time of a live stream, -1 when unknown. */
    public long Oooo00O() {
        return startAbsoluteTime;
    }

    public List<MediaTrack> OooOoOO() {
        return mediaTracks;
    }

    public List<AdBreakInfo> OooOOO0() {
        return adBreaks;
    }

    /** Writer for the parts the status updates set on a loaded item. */
    public Writer OoooO00() {
        return new Writer();
    }

    public final class Writer {
        public void OooO00o(List<AdBreakInfo> breaks) {
            // Stores the caller's list itself, not a copy, so later changes to that list also
            // change this item's ad breaks.
            adBreaks = breaks;
        }
    }

    /** The item as the receiver's media namespace carries it. */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            // org.json's put removes the key when the value is null, so a null contentId leaves no
            // contentId entry.
            json.put("contentId", contentId);
            if (contentUrl != null) {
                json.put("contentUrl", contentUrl);
            }
            // Maps 2 to LIVE and 1 to BUFFERED; every other value, including the Builder's default
            // of -1, is written as NONE.
            json.put("streamType", streamType == STREAM_TYPE_LIVE ? "LIVE" : streamType == STREAM_TYPE_BUFFERED ? "BUFFERED" : "NONE");
            if (contentType != null) {
                json.put("contentType", contentType);
            }
            if (metadata != null) {
                JSONObject meta = new JSONObject();
                // Only the type, the title and the image URLs of the metadata reach the JSON;
                // other keys in its bundle, such as the subtitle, are left out.
                meta.put("metadataType", metadata.getMediaType());
                String title = metadata.OooOo0o(MediaMetadata.KEY_TITLE);
                if (title != null) {
                    meta.put("title", title);
                }
                // Tested first because OooOoO returns false for a null image list, which the loop
                // below would not handle.
                if (metadata.OooOoO()) {
                    org.json.JSONArray images = new org.json.JSONArray();
                    for (com.google.android.gms.common.images.WebImage image : metadata.OooOOoo()) {
                        images.put(new JSONObject().put("url", String.valueOf(image.getUrl())));
                    }
                    meta.put("images", images);
                }
                json.put("metadata", meta);
            }
            // The duration goes out in seconds: -1 becomes JSON null, while e.g. 90500 ms becomes
            // 90.5.
            if (streamDuration == UNKNOWN_DURATION) {
                json.put("duration", JSONObject.NULL);
            } else {
                json.put("duration", streamDuration / 1000.0);
            }
        } catch (JSONException ignored) {
            // put() only fails on NaN numbers, which are not written here
        }
        return json;
    }

    /** Builds a MediaInfo for the given content id (usually its URL). */
    public static class Builder {
        /**
         * This one item is mutated by every setter.
         */
        private final MediaInfo info;

        public Builder(String contentId) {
            // Arguments in order are contentId, streamType, contentType, metadata, streamDuration,
            // tracks, text style, custom data, ad breaks, ad clips, entity, VMAP request, start
            // time and contentUrl, so the item starts with stream type -1, both times at -1 and
            // everything else null.
            info = new MediaInfo(contentId, STREAM_TYPE_INVALID, null, null, UNKNOWN_DURATION, null, null, null, null, null, null, null, UNKNOWN_DURATION, null);
        }

        public Builder setStreamType(int streamType) {
            info.streamType = streamType;
            return this;
        }

        public Builder setContentType(String contentType) {
            info.contentType = contentType;
            return this;
        }

        public Builder setMetadata(MediaMetadata metadata) {
            info.metadata = metadata;
            return this;
        }

        public Builder setStreamDuration(long duration) {
            // Accepts zero, positive values and exactly -1, which marks the length as unknown;
            // e.g. -5 throws IllegalArgumentException.
            if (duration < 0 && duration != UNKNOWN_DURATION) {
                throw new IllegalArgumentException("Invalid stream duration");
            }
            info.streamDuration = duration;
            return this;
        }

        public MediaInfo build() {
            // Returns the builder's own item rather than a copy, so setter calls made after
            // build() still change the returned object.
            return info;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Field ids 2 to 15 must match the cases in CREATOR; longs and ints are always written,
        // while objects and strings are passed with false as the last argument.
        int start = SafeParcelWriter.OooO00o(parcel);
        SafeParcelWriter.writeString(parcel, 2, contentId, false);
        SafeParcelWriter.writeInt(parcel, 3, streamType);
        SafeParcelWriter.writeString(parcel, 4, contentType, false);
        SafeParcelWriter.writeParcelable(parcel, 5, metadata, flags, false);
        SafeParcelWriter.writeLong(parcel, 6, streamDuration);
        SafeParcelWriter.writeTypedList(parcel, 7, mediaTracks, false);
        SafeParcelWriter.writeParcelable(parcel, 8, textTrackStyle, flags, false);
        SafeParcelWriter.writeString(parcel, 9, customDataJson, false);
        SafeParcelWriter.writeTypedList(parcel, 10, adBreaks, false);
        SafeParcelWriter.writeTypedList(parcel, 11, adBreakClips, false);
        SafeParcelWriter.writeString(parcel, 12, entity, false);
        SafeParcelWriter.writeParcelable(parcel, 13, vmapAdsRequest, flags, false);
        SafeParcelWriter.writeLong(parcel, 14, startAbsoluteTime);
        SafeParcelWriter.writeString(parcel, 15, contentUrl, false);
        SafeParcelWriter.OooO0O0(parcel, start);
    }
}
