/*
 * Snapshot of a receiver media session: its media, session id, player and idle state, position,
 * rate, volume, tracks, queue, ad state and video details. It is written to a Parcel under field
 * ids 2 to 22, and MediaStatusCreator reads it back. The queue helpers all work on queueItems and
 * accept a null list: OoooO0 counts, getQueueItem indexes with bounds checks, OooOo searches by
 * item id, and getQueueItemById builds on OooOo. OooOOOO matches the ad break status against the
 * media's ad clips, and the Writer inner class is the only shown path that changes a field after
 * construction.
 */
package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import java.util.List;

/** The state of the media session on the receiver: the media, the player state, the position. */
public class MediaStatus implements Parcelable {

    public static final Parcelable.Creator<MediaStatus> CREATOR = new MediaStatusCreator();

    MediaInfo mediaInfo;
    long mediaSessionId;
    int currentItemId;
    double playbackRate;
    int playerState;
    int idleReason;
    long streamPosition;
    long supportedMediaCommands;
    double volume;
    boolean muted;
    long[] activeTrackIds;
    int loadingItemId;
    int preloadedItemId;
    String customDataJson;
    int repeatMode;
    List<MediaQueueItem> queueItems;
    boolean playingAd;
    AdBreakStatus adBreakStatus;
    VideoInfo videoInfo;
    MediaLiveSeekableRange liveSeekableRange;
    MediaQueueData queueData;

    public MediaStatus(MediaInfo mediaInfo, long mediaSessionId, int currentItemId, double playbackRate, int playerState, int idleReason, long streamPosition, long supportedMediaCommands, double volume, boolean muted, long[] activeTrackIds, int loadingItemId, int preloadedItemId, String customDataJson, int repeatMode, List<MediaQueueItem> queueItems, boolean playingAd, AdBreakStatus adBreakStatus, VideoInfo videoInfo, MediaLiveSeekableRange liveSeekableRange, MediaQueueData queueData) {
        this.mediaInfo = mediaInfo;
        this.mediaSessionId = mediaSessionId;
        this.currentItemId = currentItemId;
        this.playbackRate = playbackRate;
        this.playerState = playerState;
        this.idleReason = idleReason;
        this.streamPosition = streamPosition;
        this.supportedMediaCommands = supportedMediaCommands;
        this.volume = volume;
        this.muted = muted;
        this.activeTrackIds = activeTrackIds;
        this.loadingItemId = loadingItemId;
        this.preloadedItemId = preloadedItemId;
        this.customDataJson = customDataJson;
        this.repeatMode = repeatMode;
        this.queueItems = queueItems;
        this.playingAd = playingAd;
        this.adBreakStatus = adBreakStatus;
        this.videoInfo = videoInfo;
        this.liveSeekableRange = liveSeekableRange;
        this.queueData = queueData;
    }

    /**
     * Named values for playerState (0 to 5) and, below, for idleReason (0 to 4); the constructor
     * does not check that the fields hold one of them.
     */
    public static final int PLAYER_STATE_UNKNOWN = 0;
    public static final int PLAYER_STATE_IDLE = 1;
    public static final int PLAYER_STATE_PLAYING = 2;
    public static final int PLAYER_STATE_PAUSED = 3;
    public static final int PLAYER_STATE_BUFFERING = 4;
    public static final int PLAYER_STATE_LOADING = 5;
    public static final int IDLE_REASON_NONE = 0;
    public static final int IDLE_REASON_FINISHED = 1;
    public static final int IDLE_REASON_CANCELED = 2;
    public static final int IDLE_REASON_INTERRUPTED = 3;
    public static final int IDLE_REASON_ERROR = 4;

    public MediaInfo getMediaInfo() {
        return mediaInfo;
    }

    /** The media of this status (getMediaInfo under the copy's name). */
    public MediaInfo Oooo00O() {
        // Returns the same field as getMediaInfo, so the two always agree.
        return mediaInfo;
    }

    /** The ids of the tracks in use, or null. */
    public long[] getActiveTrackIds() {
        return activeTrackIds;
    }

    public int getPlayerState() {
        return playerState;
    }

    public int getIdleReason() {
        return idleReason;
    }

    public long getStreamPosition() {
        return streamPosition;
    }

    public long getMediaSessionId() {
        return mediaSessionId;
    }

    public double getPlaybackRate() {
        return playbackRate;
    }

    public long getSupportedMediaCommands() {
        return supportedMediaCommands;
    }

    /** The id of the current queue item. */
    public int OooOOoo() {
        return currentItemId;
    }

    /** The repeat mode of the queue. */
    public int OoooO0O() {
        return repeatMode;
    }

    /** The number of items in the queue. */
    public int OoooO0() {
        // A null list counts as an empty queue, so callers get 0 rather than a
        // NullPointerException.
        return queueItems == null ? 0 : queueItems.size();
    }

    /** The queue item at this index, or null. */
    public MediaQueueItem getQueueItem(int index) {
        // A null list or an index outside 0 to size-1 gives null instead of throwing. With three
        // items, index 3 and index -1 both return null, and index 2 returns the last item.
        return queueItems == null || index < 0 || index >= queueItems.size() ? null : queueItems.get(index);
    }

    /** The index in the queue of the item with this id, or null when it is not in the queue. */
    public Integer OooOo(int itemId) {
        // Linear scan from the front. With item ids 10, 20, 20, asking for 20 returns 1, the first
        // match. An id that is not found, or a null list, gives null rather than -1, so callers
        // must check for null before unboxing.
        if (queueItems != null) {
            for (int i = 0; i < queueItems.size(); i++) {
                if (queueItems.get(i).OooOOoo() == itemId) {
                    return i;
                }
            }
        }
        return null;
    }

    /** Whether an ad plays now. */
    public boolean isPlayingAd() {
        return playingAd;
    }

    /** The id of the queue item being loaded, 0 when none. */
    public int getLoadingItemId() {
        return loadingItemId;
    }

    /** The queue item with this id, or null. */
    public MediaQueueItem getQueueItemById(int itemId) {
        // OooOo returns an index only when queueItems is non-null and the index is in range, so
        // the get below cannot fail.
        Integer index = OooOo(itemId);
        return index == null ? null : queueItems.get(index);
    }

    /** The seekable range of a live stream, or null. */
    public MediaLiveSeekableRange OooOoOO() {
        return liveSeekableRange;
    }

    /** The ad clip playing now, or null. */
    public AdBreakClipInfo OooOOOO() {
        // Null unless an ad is playing, there is an ad break status, and there is media with an ad
        // clip list to search.
        if (!playingAd || adBreakStatus == null || mediaInfo == null || mediaInfo.adBreakClips == null) {
            return null;
        }
        for (AdBreakClipInfo clip : mediaInfo.adBreakClips) {
            // The clip id is checked for null before equals, so clips without an id are passed
            // over. The first clip whose id equals breakClipId is returned, and if none matches
            // the result is null.
            if (clip.id != null && clip.id.equals(adBreakStatus.breakClipId)) {
                return clip;
            }
        }
        return null;
    }

    /** Writer for the parts the client derives from a status update. */
    public Writer Ooooo00() {
        // Each call makes a new Writer, but because Writer is an inner class, every one of them
        // writes to this same MediaStatus.
        return new Writer();
    }

    public final class Writer {
        public void OooO00o(boolean isPlayingAd) {
            // Changes this status in place; a later writeToParcel writes the new value under id
            // 18.
            playingAd = isPlayingAd;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Field ids 2 to 22 follow the constructor's argument order, and MediaStatusCreator must
        // read the same ids.
        int start = SafeParcelWriter.OooO00o(parcel);
        SafeParcelWriter.writeParcelable(parcel, 2, mediaInfo, flags, false);
        SafeParcelWriter.writeLong(parcel, 3, mediaSessionId);
        SafeParcelWriter.writeInt(parcel, 4, currentItemId);
        SafeParcelWriter.writeDouble(parcel, 5, playbackRate);
        SafeParcelWriter.writeInt(parcel, 6, playerState);
        SafeParcelWriter.writeInt(parcel, 7, idleReason);
        SafeParcelWriter.writeLong(parcel, 8, streamPosition);
        SafeParcelWriter.writeLong(parcel, 9, supportedMediaCommands);
        SafeParcelWriter.writeDouble(parcel, 10, volume);
        SafeParcelWriter.writeBoolean(parcel, 11, muted);
        SafeParcelWriter.writeLongArray(parcel, 12, activeTrackIds, false);
        SafeParcelWriter.writeInt(parcel, 13, loadingItemId);
        SafeParcelWriter.writeInt(parcel, 14, preloadedItemId);
        SafeParcelWriter.writeString(parcel, 15, customDataJson, false);
        SafeParcelWriter.writeInt(parcel, 16, repeatMode);
        SafeParcelWriter.writeTypedList(parcel, 17, queueItems, false);
        SafeParcelWriter.writeBoolean(parcel, 18, playingAd);
        SafeParcelWriter.writeParcelable(parcel, 19, adBreakStatus, flags, false);
        SafeParcelWriter.writeParcelable(parcel, 20, videoInfo, flags, false);
        SafeParcelWriter.writeParcelable(parcel, 21, liveSeekableRange, flags, false);
        SafeParcelWriter.writeParcelable(parcel, 22, queueData, flags, false);
        SafeParcelWriter.OooO0O0(parcel, start);
    }
}
