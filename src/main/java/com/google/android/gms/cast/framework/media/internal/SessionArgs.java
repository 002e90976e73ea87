/*
 * Immutable value holder for media-session display settings, set once in the constructor and read
 * directly through public final fields. The title and session token may be null, while the
 * subtitle is not marked nullable.
 */
package com.google.android.gms.cast.framework.media.internal;

import android.support.v4.media.session.MediaSessionCompat;

import androidx.annotation.Nullable;

final class SessionArgs {

    public final boolean enabled;

    public final int priority;

    @Nullable
    public final String title;

    public final String subtitle;

    @Nullable
    public final MediaSessionCompat.Token sessionToken;

    public final boolean showControls;

    public final boolean showSeekBar;

    public SessionArgs(boolean enabled, int priority, @Nullable String title, String subtitle, @Nullable MediaSessionCompat.Token sessionToken, boolean showControls, boolean showSeekBar) {
        this.enabled = enabled;
        this.priority = priority;
        this.title = title;
        this.subtitle = subtitle;
        this.sessionToken = sessionToken;
        this.showControls = showControls;
        this.showSeekBar = showSeekBar;
    }
}
