package com.google.android.gms.cast.framework.media;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.cast.AdBreakInfo;
import com.google.android.gms.cast.MediaError;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.standin.StandInReceiver;
import com.google.android.gms.common.internal.Preconditions;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.gms.cast.MediaLiveSeekableRange;
import com.google.android.gms.common.api.OooOOO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Controls the media of a cast session (RemoteMediaClient): sends load, play, pause, seek and stop
 * to the receiver and keeps the last media status it reported, telling the callbacks through
 * o000000O, the copy's status relay.
 */
public class OooO {

    /** Callbacks of media events. */
    public abstract static class OooO00o {
        /** status updated */
        public void OooO0oO() {
        }

        /** metadata updated */
        public void OooO0OO() {
        }

        /** queue status updated */
        public void OooO0Oo() {
        }

        /** preload status updated */
        public void OooO0o0() {
        }

        /** sending a request */
        public void OooOOO() {
        }

        /** ad break status updated */
        public void OooO00o() {
        }

        public void OooO0O0(MediaError mediaError) {
        }

        public void OooO0o() {
        }

        public void OooOO0(MediaQueueItem[] items) {
        }

        public void OooO(int[] itemIds, int insertBeforeItemId) {
        }

        public void OooO0oo(int[] itemIds) {
        }

        public void OooOOO0(int[] itemIds) {
        }

        public void OooOO0O(int[] itemIds) {
        }

        public void OooOO0o(List<Integer> itemIds, List<Integer> reorderedItemIds, int insertBeforeItemId) {
        }
    }

    /** Older listener of status events. */
    public interface OooO0O0_2 {
        void OooO();

        void OooO00o();

        void OooO0oO();

        void OooO0O0();

        void OooOO0o();

        void OooO0OO();
    }

    /** Told the position and the duration (ms) every period while media plays (ProgressListener). */
    public interface OooO_2 {
        void OooO00o(long progress, long duration);
    }

    /** The result of a media request (MediaChannelResult). */
    public interface OooO0OO_2 extends OooOOO {
    }

    /** Tells from a media status whether an ad plays and which ad breaks the media has. */
    static final class AdBreakParser {
        boolean OooO0O0(MediaStatus status) {
            return status.OooOOOO() != null;
        }

        List<AdBreakInfo> OooO00o(MediaStatus status) {
            MediaInfo info = status.getMediaInfo();
            return info == null ? null : info.OooOOO0();
        }
    }

    public final List<OooO00o> OooOO0O_2 = new CopyOnWriteArrayList<>();
    private final List<OooO0O0_2> statusListeners = new CopyOnWriteArrayList<>();
    private final AdBreakParser adBreakParser = new AdBreakParser();
    private final StandInReceiver receiver;
    private final com.google.android.gms.cast.internal.Oooo0 relay;
    private final StandInReceiver.Listener statusSink;
    private final com.google.android.gms.cast.internal.o0OoOo0 channel;
    private static final com.google.android.gms.cast.internal.OooO0O0_2 LOG = new com.google.android.gms.cast.internal.OooO0O0_2("RemoteMediaClient");
    private final Object lock = new Object();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<OooO_2, o00000O0> progressListeners = new HashMap<>();
    private final Map<Long, o00000O0> progressReporters = new HashMap<>();
    @Nullable
    private MediaStatus status;
    private long statusTime;

    public OooO(@NonNull StandInReceiver receiver) {
        this.receiver = receiver;
        this.relay = new o000000O(this, null);
        this.channel = new com.google.android.gms.cast.internal.o0OoOo0(receiver, relay);
        this.statusSink = newStatus -> {
            status = newStatus;
            statusTime = SystemClock.elapsedRealtime();
            relay.OooO();
            updateProgressReporters();
        };
        receiver.addListener(statusSink);
        status = receiver.status();
        statusTime = SystemClock.elapsedRealtime();
    }

    static com.google.android.gms.cast.internal.OooO0O0_2 OoooOO0() {
        return LOG;
    }

    /** The media control channel the requests go through. */
    static com.google.android.gms.cast.internal.o0OoOo0 o000oOoO(OooO client) {
        return client.channel;
    }

    static Object OoooOoo(OooO client) {
        return client.lock;
    }

    static Handler OoooO0O(OooO client) {
        return client.handler;
    }

    /** Tells the listeners of one period the position and duration now. */
    static void OooooO0(OooO client, Set<OooO_2> listeners) {
        for (OooO_2 listener : new ArrayList<>(listeners)) {
            listener.OooO00o(client.OooO0oO(), client.OooOOO());
        }
    }

    /** Adds a progress listener told every period (ms); false when null or already added. */
    public boolean OooO0OO(OooO_2 listener, long period) {
        Preconditions.OooO0o0("Must be called from the main thread.");
        if (listener == null || progressListeners.containsKey(listener)) {
            return false;
        }
        o00000O0 reporter = progressReporters.get(period);
        if (reporter == null) {
            reporter = new o00000O0(this, period);
            progressReporters.put(period, reporter);
        }
        reporter.OooO0Oo(listener);
        progressListeners.put(listener, reporter);
        if (Oooooo()) {
            reporter.OooO0o();
        }
        return true;
    }

    /** Removes a progress listener; its reporter stops when it has no listener left. */
    public void Oooo00O(OooO_2 listener) {
        Preconditions.OooO0o0("Must be called from the main thread.");
        o00000O0 reporter = progressListeners.remove(listener);
        if (reporter != null) {
            reporter.OooO0o0(listener);
            if (!reporter.OooO0oo()) {
                progressReporters.remove(reporter.OooO0O0());
                reporter.OooO0oO();
            }
        }
    }

    private void updateProgressReporters() {
        boolean running = Oooooo() && !OooOOoo();
        for (o00000O0 reporter : progressReporters.values()) {
            if (running && !reporter.OooO()) {
                reporter.OooO0o();
            } else if (!running && reporter.OooO()) {
                reporter.OooO0oO();
            }
        }
    }

    static List<OooO0O0_2> Ooooo00(OooO client) {
        return client.statusListeners;
    }

    static AdBreakParser OoooO(OooO client) {
        return client.adBreakParser;
    }

    /** Refreshes what depends on the position after a status update (nothing is kept here). */
    static void Ooooo0o(OooO client) {
    }

    /** The link to the device is (re)connected: the receiver's current status is taken as if reported. */
    public void OooooOO() {
        statusSink.onStatusUpdated(receiver.status());
    }

    /** Stops listening to the receiver (the session ended). */
    public void release() {
        receiver.removeListener(statusSink);
    }

    /** The last media status, or null. */
    @Nullable
    public MediaStatus OooOO0O() {
        Preconditions.OooO0o0("Must be called from the main thread.");
        return status;
    }

    /** The media loaded, or null. */
    @Nullable
    public MediaInfo OooOO0() {
        MediaStatus current = OooOO0O();
        return current == null ? null : current.getMediaInfo();
    }

    /** Whether media is loaded on the receiver. */
    public boolean OooOOOO() {
        return OooOO0() != null;
    }

    /** The position now, in ms. */
    public long OooO0Oo() {
        MediaStatus current = receiver.status();
        return current == null ? 0L : current.getStreamPosition();
    }

    /** The stream duration in ms, 0 when nothing is loaded. */
    public long OooOOO() {
        MediaInfo info = OooOO0();
        return info == null ? 0L : info.Oooo00o();
    }

    /** The stream type of the loaded media (0 when none). */
    public int OooOOO0() {
        MediaInfo info = OooOO0();
        return info == null ? MediaInfo.STREAM_TYPE_NONE : info.Oooo0O0();
    }

    /** The player state (MediaStatus.PLAYER_STATE_*). */
    public int OooOO0o() {
        MediaStatus current = OooOO0O();
        return current == null ? MediaStatus.PLAYER_STATE_IDLE : current.getPlayerState();
    }

    /** Whether the receiver has a media session (media loaded on it). */
    public boolean Oooooo() {
        MediaStatus current = OooOO0O();
        return current != null && current.getMediaSessionId() != 0 && current.getMediaInfo() != null;
    }

    /** Whether there is a media session whose media can be seeked. */
    public boolean OoooooO() {
        MediaStatus current = OooOO0O();
        return Oooooo() && (current.getSupportedMediaCommands() & 2) != 0;
    }

    /** Whether the loaded media is a live stream. */
    public boolean OooOOo0() {
        return OooOOO0() == MediaInfo.STREAM_TYPE_LIVE;
    }

    /** Whether the live stream has a seekable range. */
    public boolean o0OoOo0() {
        MediaStatus current = OooOO0O();
        return current != null && current.OooOoOO() != null;
    }

    public boolean OooOo00() {
        return OooOO0o() == MediaStatus.PLAYER_STATE_PLAYING;
    }

    public boolean OooOOoo() {
        return OooOO0o() == MediaStatus.PLAYER_STATE_PAUSED;
    }

    public boolean OooOOOo() {
        int state = OooOO0o();
        return state == MediaStatus.PLAYER_STATE_BUFFERING || state == MediaStatus.PLAYER_STATE_LOADING;
    }

    /** Whether the receiver is loading the next queue item. */
    public boolean OooOOo() {
        MediaStatus current = OooOO0O();
        return current != null && current.getPlayerState() == MediaStatus.PLAYER_STATE_IDLE && current.getLoadingItemId() != 0;
    }

    /** The queue item being loaded, or null. */
    @Nullable
    public MediaQueueItem OooO() {
        MediaStatus current = OooOO0O();
        return current == null ? null : current.getQueueItemById(current.getLoadingItemId());
    }

    /** Whether an ad plays now. */
    public boolean OooOo0() {
        MediaStatus current = OooOO0O();
        return current != null && current.isPlayingAd();
    }

    /** The position now (ms), from the receiver's clock, within the duration. */
    public long OooO0oO() {
        Preconditions.OooO0o0("Must be called from the main thread.");
        return OooO0Oo();
    }

    /** The start of the live seekable range now (ms). */
    public long OooO0o() {
        MediaStatus current = OooOO0O();
        MediaLiveSeekableRange range = current == null ? null : current.OooOoOO();
        return range == null ? 0L : range.getStartTime() + movedSinceStatus(range);
    }

    /** The end of the live seekable range now (ms). */
    public long OooO0o0() {
        MediaStatus current = OooOO0O();
        MediaLiveSeekableRange range = current == null ? null : current.OooOoOO();
        return range == null ? 0L : range.getEndTime() + movedSinceStatus(range);
    }

    /** How far a moving live window advanced since the last status (only while playing). */
    private long movedSinceStatus(MediaLiveSeekableRange range) {
        if (!range.isMovingWindow() || OooOO0o() != MediaStatus.PLAYER_STATE_PLAYING) {
            return 0L;
        }
        return SystemClock.elapsedRealtime() - statusTime;
    }

    public void OooO00o(OooO00o callback) {
        if (callback != null) {
            OooOO0O_2.add(callback);
        }
    }

    public void Oooo0o0(OooO00o callback) {
        OooOO0O_2.remove(callback);
    }

    /** Adds a listener of status events (RemoteMediaClient.Listener). */
    public void addListener(OooO0O0_2 listener) {
        if (listener != null) {
            statusListeners.add(listener);
        }
    }

    public void removeListener(OooO0O0_2 listener) {
        statusListeners.remove(listener);
    }

    /** Skips the ad clip that plays now. */
    public void Oooo0o() {
        new com.google.android.gms.cast.framework.media.OooOOO(this).OooOOo();
    }

    /** Loads media on the receiver, playing from position (ms) when autoplay. */
    public void OooOooO(MediaInfo mediaInfo, boolean autoplay, long position) {
        Preconditions.checkNotNull(mediaInfo, "mediaInfo");
        for (OooO00o callback : OooOO0O_2) {
            callback.OooOOO();
        }
        receiver.load(mediaInfo, autoplay, position);
    }

    public void OooOooo() {
        new o0OoOo0(this, null).OooOOo();
    }

    public void OooOoo0() {
        new o00O0O(this, null).OooOOo();
    }

    public void Oooo000(long position) {
        new oo000o(this, new com.google.android.gms.cast.OooOO0O.OooO00o().OooO0Oo(position).OooO00o()).OooOOo();
    }

    /** Turns on the tracks with these ids (text, audio) and off the others. */
    public void setActiveMediaTracks(long[] trackIds) {
        new OooOo00(this, trackIds).OooOOo();
    }

    /** Plays the next item of the queue. */
    public void queueNext() {
        new OooOo(this, null).OooOOo();
    }

    /** Plays the previous item of the queue. */
    public void queuePrev() {
        new OooOo0(this, null).OooOOo();
    }

    public void Oooo0() {
        new o00Oo0(this, null).OooOOo();
    }
}
