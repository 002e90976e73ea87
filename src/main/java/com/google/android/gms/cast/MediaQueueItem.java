/*
 * Holds one queue entry (its media, item id, autoplay flag, start, duration and preload times,
 * active track ids and custom data JSON) and writes it to a Parcel under field ids 2 to 9.
 * MediaQueueItemCreator does the reading, so its ids must match these. MediaQueueData and
 * MediaStatus write lists of these items, and MediaStatus looks entries up by the id returned from
 * OooOOoo.
 */
package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** One entry of the receiver's media queue. */
public class MediaQueueItem implements Parcelable {

    public static final Parcelable.Creator<MediaQueueItem> CREATOR = new MediaQueueItemCreator();

    MediaInfo media;
    int itemId;
    boolean autoplay;
    double startTime;
    double playbackDuration;
    double preloadTime;
    long[] activeTrackIds;
    String customDataJson;

    public MediaQueueItem(MediaInfo media, int itemId, boolean autoplay, double startTime, double playbackDuration, double preloadTime, long[] activeTrackIds, String customDataJson) {
        this.media = media;
        this.itemId = itemId;
        this.autoplay = autoplay;
        this.startTime = startTime;
        this.playbackDuration = playbackDuration;
        this.preloadTime = preloadTime;
        this.activeTrackIds = activeTrackIds;
        this.customDataJson = customDataJson;
    }

    /** The item's id in the queue. */
    public int OooOOoo() {
        // MediaStatus.OooOo compares this value while scanning the queue; nothing here keeps ids
        // unique, so when two items share an id the earlier one in the list wins.
        return itemId;
    }

    /** The media of the item. */
    public MediaInfo OooOo00() {
        return media;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.OooO00o(parcel);
        // The Parcelable flags given to this method are passed on, so the nested MediaInfo is
        // written with the same flags as this item.
        SafeParcelWriter.writeParcelable(parcel, 2, media, flags, false);
        SafeParcelWriter.writeInt(parcel, 3, itemId);
        SafeParcelWriter.writeBoolean(parcel, 4, autoplay);
        SafeParcelWriter.writeDouble(parcel, 5, startTime);
        SafeParcelWriter.writeDouble(parcel, 6, playbackDuration);
        SafeParcelWriter.writeDouble(parcel, 7, preloadTime);
        SafeParcelWriter.writeLongArray(parcel, 8, activeTrackIds, false);
        SafeParcelWriter.writeString(parcel, 9, customDataJson, false);
        SafeParcelWriter.OooO0O0(parcel, start);
    }
}
