/*
 * Shows a formatted stream position in a TextView. When OooO0o0 receives a session manager, the
 * instance registers itself on the client with a 1000L interval, and OooO0o removes it with
 * Oooo00O. Both paths, OooO0OO and each OooO00o callback end in OooO0oO, which sets placeholder
 * text, hides the view, or formats OooO0O0() plus OooO0o0() of the OooO0OO_2 helper.
 */
package com.google.android.gms.internal.cast;

import android.widget.TextView;

import com.google.android.gms.cast.framework.OooO0o;
import com.google.android.gms.cast.framework.R;
import com.google.android.gms.cast.framework.media.OooO;
import com.google.android.gms.cast.framework.media.progress.OooO00o;
import com.google.android.gms.cast.framework.media.progress.OooO0OO_2;

public final class o000O0O0 extends OooO00o
    implements OooO.OooO_2 {
    private final TextView OooO0O0;
    private final OooO0OO_2 OooO0OO;

    public o000O0O0(TextView textView, OooO0OO_2 streamPosition) {
        this.OooO0O0 = textView;
        this.OooO0OO = streamPosition;
        // Placeholder text until the first refresh finds a usable client.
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

    /**
     * The progress and duration arguments are not used; the text is rebuilt from the OooO0OO_2
     * helper.
     */
    @Override
    public final void OooO00o(long progress, long duration) {
        OooO0oO();
    }

    final void OooO0oO() {
        OooO remoteMediaClient = OooO0O0();
        if (remoteMediaClient == null || !remoteMediaClient.OooOOOO()) {
            TextView textView = this.OooO0O0;
            textView.setText(textView.getContext().getString(R.string.cast_invalid_stream_duration_text));
        } else if (remoteMediaClient.OooOOo0() && this.OooO0OO.OooO() == null) {
            this.OooO0O0.setVisibility(8);
        } else {
            this.OooO0O0.setVisibility(0);
            this.OooO0O0.setText(this.OooO0OO.OooOO0o(this.OooO0OO.OooO0O0() + this.OooO0OO.OooO0o0()));
        }
    }
}
