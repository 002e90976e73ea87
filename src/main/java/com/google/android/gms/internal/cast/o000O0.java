package com.google.android.gms.internal.cast;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.media.OooO;
import com.google.android.gms.cast.framework.media.internal.o0OOO0o;

public final class o000O0 extends com.google.android.gms.cast.framework.media.progress.OooO00o {
    private final TextView OooO0O0;

    /*
     * Shows the text derived from the current media's metadata, if there is any.
     */
    @Override
    public final void OooO0OO() {
        // Every early return leaves the previous text in place, so a stale title stays shown when
        // media or metadata disappear.
        OooO remoteMediaClient = OooO0O0();
        if (remoteMediaClient == null) {
            return;
        }

        MediaInfo mediaInfo = remoteMediaClient.OooOO0();
        if (mediaInfo == null) {
            return;
        }
        MediaMetadata metadata = mediaInfo.Oooo000();
        if (metadata == null) {
            return;
        }
        String title = o0OOO0o.OooO0o0(metadata);
        // A null derived title also leaves the existing text unchanged.
        if (title != null) {
            this.OooO0O0.setText(title);
        }
    }

    /**
     * Constructs a new manager for the specified text field.
     * @param textView View.
     */
    public o000O0(@NonNull TextView textView) {
        this.OooO0O0 = textView;
    }
}
