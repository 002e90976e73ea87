package com.google.android.gms.cast.framework.media.internal;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.annotation.Nullable;

import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.framework.media.OooO;

/**
 * Keeps a media session (MediaSessionCompat) in step with the media of a cast session: the
 * playback state, the title, duration and artwork of the loaded media. The artwork comes from two
 * image loaders: the 16:9 art (mode 0) and the icon (mode 3).
 */
public final class o0ooOOo {
    private final MediaSessionCompat OooO00o;
    private final OooO OooO0O0;
    private final StateResetCallback OooO0OO = new StateResetCallback(this, null);
    private final OooO0O0_2 OooO0Oo;
    private final OooO0O0_2 OooO0o0;
    @Nullable
    private Bitmap OooO0o;
    @Nullable
    private Bitmap OooO0oO;

    /** Starts the media session of the client's media on the device. */
    public o0ooOOo(Context context, CastDevice device, OooO client) {
        this.OooO0O0 = client;
        this.OooO00o = new MediaSessionCompat(context, "CastMediaSession");
        this.OooO0Oo = new OooO0O0_2(context.getApplicationContext());
        this.OooO0Oo.OooO0OO(new o00O0O(this));
        this.OooO0o0 = new OooO0O0_2(context.getApplicationContext());
        this.OooO0o0.OooO0OO(new o00Oo0(this));
        client.OooO00o(OooO0OO);
        OooO00o.setActive(true);
        OooOO0o(false);
    }

    /** Ends the media session. */
    public final void OooO00o() {
        OooO0O0.Oooo0o0(OooO0OO);
        OooO0Oo.OooO00o();
        OooO0o0.OooO00o();
        OooO00o.setActive(false);
        OooO00o.release();
    }

    /** Reads the state and the media again; with force the artwork is fetched again too. */
    final void OooOO0o(boolean force) {
        MediaStatus status = OooO0O0.OooOO0O();
        int state = status == null || !OooO0O0.Oooooo() ? PlaybackStateCompat.STATE_NONE
                : OooO0O0.OooOo00() ? PlaybackStateCompat.STATE_PLAYING
                : OooO0O0.OooOOOo() ? PlaybackStateCompat.STATE_BUFFERING
                : OooO0O0.OooOOoo() ? PlaybackStateCompat.STATE_PAUSED : PlaybackStateCompat.STATE_STOPPED;
        OooO00o.setPlaybackState(new PlaybackStateCompat.Builder().setState(state, OooO0O0.OooO0Oo(), 1.0f).build());
        MediaInfo info = OooO0O0.OooOO0();
        MediaMetadata metadata = info == null ? null : info.Oooo000();
        if (force || metadata == null || metadata.OooOOoo().isEmpty()) {
            OooO0o = null;
            OooO0oO = null;
        }
        if (metadata != null && !metadata.OooOOoo().isEmpty()) {
            OooO0Oo.OooO0Oo(metadata.OooOOoo().get(0).getUrl());
            OooO0o0.OooO0Oo(metadata.OooOOoo().get(0).getUrl());
        }
        OooOO0O(metadata);
    }

    private void OooOO0O(@Nullable MediaMetadata metadata) {
        MediaMetadataCompat.Builder builder = new MediaMetadataCompat.Builder()
                .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, OooO0O0.OooOOO());
        if (metadata != null) {
            builder.putString(MediaMetadataCompat.METADATA_KEY_TITLE, metadata.OooOo0o(MediaMetadata.KEY_TITLE))
                    .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE, metadata.OooOo0o(MediaMetadata.KEY_SUBTITLE));
        }
        if (OooO0o != null) {
            builder.putBitmap(MediaMetadataCompat.METADATA_KEY_ART, OooO0o);
        }
        if (OooO0oO != null) {
            builder.putBitmap(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON, OooO0oO);
        }
        OooO00o.setMetadata(builder.build());
    }

    /** A loaded image: mode 0 is the art, mode 3 the icon. */
    static void OooO0oO(o0ooOOo manager, @Nullable Bitmap bitmap, int mode) {
        if (mode == 0) {
            manager.OooO0o = bitmap;
        } else if (mode == 3) {
            manager.OooO0oO = bitmap;
        }
        MediaInfo info = manager.OooO0O0.OooOO0();
        manager.OooOO0O(info == null ? null : info.Oooo000());
    }
}
