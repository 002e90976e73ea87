// Stand-in for a Cast receiver device (a Chromecast on the local network running the Default Media
// Receiver). The real framework reaches the device through the Play Services app; here the copy's own
// CastSession and RemoteMediaClient drive this object directly. It keeps the media status the way a
// receiver does: load, play, pause, seek, stop, with the position advancing on the device clock.
package com.google.android.gms.cast.standin;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.common.images.WebImage;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class StandInReceiver {

    /** Told about every change of the media status (null when nothing is loaded). */
    public interface Listener {
        void onStatusUpdated(MediaStatus status);
    }

    private static final StandInReceiver INSTANCE = new StandInReceiver();
    private static final long SUPPORTED_COMMANDS = 1 | 2 | 4 | 8; // pause, seek, volume, mute

    private final CastDevice device = new CastDevice("standin-receiver-1", "127.0.0.1", "客厅电视", "Chromecast", "1.56", 8009,
            new ArrayList<WebImage>(), 5, 0);
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());

    private String runningAppId;
    private int appSessionCount;
    private MediaInfo media;
    private int playerState = MediaStatus.PLAYER_STATE_IDLE;
    private int idleReason = MediaStatus.IDLE_REASON_NONE;
    private long positionAtBase;
    private long baseTime;
    private long mediaSessionId;
    private long[] activeTrackIds;
    private boolean muted;

    private StandInReceiver() {
    }

    public static StandInReceiver get() {
        return INSTANCE;
    }

    /** The receiver for a device found by discovery; null when it is not this one. */
    public static StandInReceiver forDevice(CastDevice castDevice) {
        return castDevice != null && INSTANCE.device.getDeviceId().equals(castDevice.getDeviceId()) ? INSTANCE : null;
    }

    public CastDevice device() {
        return device;
    }

    /** Launches (or joins) the receiver application; returns its session id. */
    public synchronized String launch(String applicationId, boolean relaunchIfRunning) {
        if (applicationId == null) {
            throw new IllegalArgumentException("applicationId");
        }
        if (!applicationId.equals(runningAppId) || relaunchIfRunning) {
            resetMedia();
            appSessionCount++;
        }
        runningAppId = applicationId;
        return runningAppId + "-" + appSessionCount;
    }

    public synchronized String runningApplicationId() {
        return runningAppId;
    }

    /** Stops the receiver application and what it plays. */
    /** The device's own mute state (its volume is not modelled). */
    public synchronized boolean isMuted() {
        return muted;
    }

    public synchronized void setMuted(boolean muted) {
        this.muted = muted;
    }

    /** The stand-in plays no ad breaks, so there is never an ad clip to skip. */
    public void skipAd() {
    }

    public void stopApplication() {
        synchronized (this) {
            runningAppId = null;
            resetMedia();
        }
        publish();
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    /** Loads media; it plays from position (ms) at once when autoplay, else waits paused. */
    public long load(MediaInfo mediaInfo, boolean autoplay, long position) {
        synchronized (this) {
            if (runningAppId == null) {
                throw new IllegalStateException("no receiver application running");
            }
            media = mediaInfo;
            activeTrackIds = null;
            mediaSessionId++;
            idleReason = MediaStatus.IDLE_REASON_NONE;
            setPosition(Math.max(0, position));
            playerState = autoplay ? MediaStatus.PLAYER_STATE_PLAYING : MediaStatus.PLAYER_STATE_PAUSED;
        }
        publish();
        return mediaSessionId;
    }

    public void play() {
        changeState(MediaStatus.PLAYER_STATE_PLAYING);
    }

    public void pause() {
        changeState(MediaStatus.PLAYER_STATE_PAUSED);
    }

    public void seek(long position) {
        synchronized (this) {
            if (media == null) {
                return;
            }
            setPosition(Math.max(0, position));
        }
        publish();
    }

    /** Turns on the tracks with these ids; ids the loaded media does not have are ignored. */
    public void setActiveTracks(long[] trackIds) {
        synchronized (this) {
            if (media == null) {
                return;
            }
            java.util.List<Long> known = new ArrayList<>();
            if (media.OooOoOO() != null) {
                for (com.google.android.gms.cast.MediaTrack track : media.OooOoOO()) {
                    known.add(track.getId());
                }
            }
            long[] ids = new long[trackIds.length];
            int n = 0;
            for (long id : trackIds) {
                if (known.contains(id)) {
                    ids[n++] = id;
                }
            }
            activeTrackIds = java.util.Arrays.copyOf(ids, n);
        }
        publish();
    }

    /**
     * Jumps in the queue, which holds the loaded item only: back from it starts it again, forward
     * past it ends the queue (the media is unloaded, the player idle as finished).
     */
    public void jump(int offset) {
        synchronized (this) {
            if (media == null) {
                return;
            }
            if (offset < 0) {
                setPosition(0);
            } else {
                resetMedia();
                idleReason = MediaStatus.IDLE_REASON_FINISHED;
            }
        }
        publish();
    }

    /** Stops playback: the media is unloaded and the player goes idle (cancelled). */
    public void stop() {
        synchronized (this) {
            if (media == null) {
                return;
            }
            resetMedia();
            idleReason = MediaStatus.IDLE_REASON_CANCELED;
        }
        publish();
    }

    /** The current status, or null when nothing is loaded. */
    public synchronized MediaStatus status() {
        if (media == null) {
            return null;
        }
        return new MediaStatus(media, mediaSessionId, 1, 1.0, playerState, idleReason, position(), SUPPORTED_COMMANDS, 1.0, false,
                activeTrackIds, 0, 0, null, 0, null, false, null, null, null, null);
    }

    private void changeState(int state) {
        synchronized (this) {
            if (media == null || playerState == state) {
                return;
            }
            setPosition(position());
            playerState = state;
        }
        publish();
    }

    private void setPosition(long position) {
        positionAtBase = position;
        baseTime = SystemClock.elapsedRealtime();
    }

    private long position() {
        long position = positionAtBase;
        if (playerState == MediaStatus.PLAYER_STATE_PLAYING) {
            position += SystemClock.elapsedRealtime() - baseTime;
        }
        long duration = media == null ? MediaInfo.UNKNOWN_DURATION : media.Oooo00o();
        return duration > 0 ? Math.min(position, duration) : position;
    }

    private void resetMedia() {
        media = null;
        activeTrackIds = null;
        playerState = MediaStatus.PLAYER_STATE_IDLE;
        idleReason = MediaStatus.IDLE_REASON_NONE;
        positionAtBase = 0;
    }

    private void publish() {
        final MediaStatus status = status();
        main.post(() -> {
            for (Listener listener : listeners) {
                listener.onStatusUpdated(status);
            }
        });
    }
}
