/*
 * Exposes the cast media client under public method names, each forwarding to a single inherited
 * OooO method. Callback turns the two inherited events into onStatusUpdated and onMetadataUpdated.
 */
package com.google.android.gms.cast.framework.media;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.standin.StandInReceiver;

/** The media controller of a cast session under its public names. */
public class RemoteMediaClient extends OooO {

    /** Callbacks of media events under their public names. */
    public abstract static class Callback extends OooO00o {
        public void onStatusUpdated() {
        }

        public void onMetadataUpdated() {
        }

        /**
         * Final, so subclasses override only the public hooks and cannot bypass the bridge to
         * onStatusUpdated.
         */
        @Override
        public final void OooO0oO() {
            onStatusUpdated();
        }

        /**
         * Same bridge for metadata: the inherited OooO0OO event always ends in onMetadataUpdated.
         */
        @Override
        public final void OooO0OO() {
            onMetadataUpdated();
        }
    }

    public RemoteMediaClient(@NonNull StandInReceiver receiver) {
        super(receiver);
    }

    public void load(MediaInfo mediaInfo, boolean autoplay, long playPosition) {
        OooOooO(mediaInfo, autoplay, playPosition);
    }

    public void play() {
        OooOooo();
    }

    public void pause() {
        OooOoo0();
    }

    public void seek(long position) {
        Oooo000(position);
    }

    public void stop() {
        Oooo0();
    }

    /** Pauses what plays, plays what is paused. */
    public void togglePlayback() {
        // Any state other than playing, such as paused, buffering or idle, leads to play().
        if (isPlaying()) {
            pause();
        } else {
            play();
        }
    }

    public boolean isPlaying() {
        // True only for PLAYER_STATE_PLAYING; buffering counts as not playing.
        return getPlayerState() == MediaStatus.PLAYER_STATE_PLAYING;
    }

    public int getPlayerState() {
        return OooOO0o();
    }

    @Nullable
    public MediaInfo getMediaInfo() {
        return OooOO0();
    }

    @Nullable
    public MediaStatus getMediaStatus() {
        return OooOO0O();
    }

    public long getApproximateStreamPosition() {
        return OooO0Oo();
    }

    public boolean hasMediaSession() {
        return OooOOOO();
    }

    public void registerCallback(Callback callback) {
        OooO00o(callback);
    }

    public void unregisterCallback(Callback callback) {
        Oooo0o0(callback);
    }
}
