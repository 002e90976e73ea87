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

import java.util.ArrayList;
import java.util.List;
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
    @Nullable
    private MediaStatus status;

    public OooO(@NonNull StandInReceiver receiver) {
        this.receiver = receiver;
        this.relay = new o000000O(this, null);
        this.statusSink = newStatus -> {
            status = newStatus;
            relay.OooO();
        };
        receiver.addListener(statusSink);
        status = receiver.status();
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

    public void OooO00o(OooO00o callback) {
        if (callback != null) {
            OooOO0O_2.add(callback);
        }
    }

    public void Oooo0o0(OooO00o callback) {
        OooOO0O_2.remove(callback);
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
        receiver.play();
    }

    public void OooOoo0() {
        receiver.pause();
    }

    public void Oooo000(long position) {
        receiver.seek(position);
    }

    public void Oooo0() {
        receiver.stop();
    }
}
