package com.google.android.gms.cast.framework.media.internal;

import androidx.annotation.Nullable;

import com.google.android.gms.cast.MediaMetadata;

/**
 * Helpers the media UI uses to read what it shows.
 */
public final class o0OOO0o {

    private o0OOO0o() {
    }

    /** The title of the media, or null when the metadata has none. */
    @Nullable
    public static String OooO0o0(MediaMetadata metadata) {
        return metadata.OooOo0o(MediaMetadata.KEY_TITLE);
    }
}
