/*
 * Shows the client's position in a TextView as formatted by the OooO0OO_2 helper, with placeholder
 * text whenever there is no usable client. It registers on the client with a 1000L interval when
 * OooO0o0 receives a session manager and unregisters through Oooo00O in OooO0o. It refreshes
 * through OooO0oO on both paths, in OooO0OO and on every OooO00o callback.
 */
package com.google.android.gms.internal.cast;

import android.widget.TextView;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.framework.OooO0o;
import com.google.android.gms.cast.framework.R;
import com.google.android.gms.cast.framework.media.OooO;
import com.google.android.gms.cast.framework.media.progress.OooO00o;
import com.google.android.gms.cast.framework.media.progress.OooO0OO_2;

public final class o000OO00 extends OooO00o
    implements OooO.OooO_2 {
    private final TextView OooO0O0;
    private final OooO0OO_2 OooO0OO;

    public o000OO00(TextView textView, OooO0OO_2 streamPosition) {
        this.OooO0O0 = textView;
        this.OooO0OO = streamPosition;
        // Placeholder shown before the first refresh and again whenever the client check fails.
        textView.setText(textView.getContext().getString(R.string.cast_invalid_stream_duration_text));
    }

    @Override
    public final void OooO0OO() {
        OooO0oO();
    }

    @Override
    public final void OooO0o() {
        OooO remoteMediaClient = OooO0O0();
        if (remoteMediaClient != null) {
            remoteMediaClient.Oooo00O(this);
        }
        super.OooO0o();
        OooO0oO();
    }

    @Override
    public final void OooO0o0(OooO0o sessionManager) {
        super.OooO0o0(sessionManager);
        OooO remoteMediaClient = OooO0O0();
        if (remoteMediaClient != null) {
            remoteMediaClient.OooO0OO(this, 1000L);
        }
        OooO0oO();
    }

    @Override
    public final void OooO00o(long progress, long duration) {
        OooO0oO();
    }

    final void OooO0oO() {
        OooO remoteMediaClient = OooO0O0();
        if (remoteMediaClient == null || !remoteMediaClient.OooOOOO()) {
            TextView textView = this.OooO0O0;
            textView.setText(textView.getContext().getString(R.string.cast_invalid_stream_duration_text));
        } else {
            long streamPosition = remoteMediaClient.OooO0oO();
            // MediaInfo.OooOO0O_2 is treated as a no-value marker: when OooO0oO() returns it, the
            // value from OooOOO() is formatted in its place.
            if (streamPosition == MediaInfo.OooOO0O_2) {
                streamPosition = remoteMediaClient.OooOOO();
            }
            this.OooO0O0.setText(this.OooO0OO.OooOO0o(streamPosition));
        }
    }
}
