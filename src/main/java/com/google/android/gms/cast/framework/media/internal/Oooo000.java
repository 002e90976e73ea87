package com.google.android.gms.cast.framework.media.internal;

import android.support.v4.media.session.MediaSessionCompat;

import androidx.annotation.Nullable;

/**
 * What the media notification shows, as one value: whether it plays, the stream type, the title,
 * the device name, the media session, and whether there is a next and a previous item.
 */
final class Oooo000 {
    @Nullable
    final MediaSessionCompat.Token OooO00o;
    final boolean OooO0O0;
    final int OooO0OO;
    @Nullable
    final String OooO0Oo;
    final String OooO0o0;
    final boolean OooO0o;
    final boolean OooO0oO;

    Oooo000(boolean playing, int streamType, @Nullable String title, String deviceName,
            @Nullable MediaSessionCompat.Token token, boolean hasNext, boolean hasPrev) {
        this.OooO0O0 = playing;
        this.OooO0OO = streamType;
        this.OooO0Oo = title;
        this.OooO0o0 = deviceName;
        this.OooO00o = token;
        this.OooO0o = hasNext;
        this.OooO0oO = hasPrev;
    }
}
