/*
 * Keeps a mute toggle ImageView in step with the session from the shared instance. The view is
 * enabled only when that session exists, reports OooO0OO, and the media controller reports
 * OooOOOO. It is marked selected, with the unmute label, when the session reports mute. A listener
 * created on first use is added on each session start and removed on session end, and start and
 * update callbacks both end in OooO0oO.
 */
package com.google.android.gms.internal.cast;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.google.android.gms.cast.framework.OooO0O0_2;
import com.google.android.gms.cast.framework.R;

public final class o000 extends com.google.android.gms.cast.framework.media.progress.OooO00o {

    /**
     * The UI widget to track.
     */
    private final ImageView OooO0O0;

    /**
     * This context is the application context.
     */
    private final Context OooO0o0;


    private final String OooO0OO;
    private final String OooO0Oo;

    @Nullable
    private com.google.android.gms.cast.OooO00o.OooO0o OooO0o;

    public o000(ImageView image, Context context) {
        this.OooO0O0 = image;
        this.OooO0o0 = context.getApplicationContext();
        // OooO0Oo, the unmute text, is shown while muted; OooO0OO, the mute text, is shown
        // otherwise.
        this.OooO0OO = this.OooO0o0.getString(R.string.cast_mute);
        this.OooO0Oo = this.OooO0o0.getString(R.string.cast_unmute);
        // The view starts disabled until a session is attached.
        image.setEnabled(false);
        this.OooO0o = null;
    }

    @Override
    public final void OooO0OO() {
        this.OooO0oO();
    }

    @Override
    public final void OooO0Oo() {
        this.OooO0O0.setEnabled(false);
    }

    @Override
    public final void OooO0o() {
        this.OooO0O0.setEnabled(false);

        // The listener is removed from whatever session the shared manager reports now, if there
        // is one, before the base class handles the end.
        com.google.android.gms.cast.framework.OooO0o castSession = OooO0O0_2.OooO0o0(this.OooO0o0).OooO0OO().OooO0OO();
        if (castSession != null && this.OooO0o != null) {
            castSession.OooOo00(this.OooO0o);
        }

        super.OooO0o();
    }

    @Override
    public final void OooO0o0(com.google.android.gms.cast.framework.OooO0o session) {
        if (this.OooO0o == null) {
            // Created once and reused, so the same object that was added can later be passed to
            // OooOo00.
            this.OooO0o = new o0000OO0(this);
        }

        session.OooOOOo(this.OooO0o);
        super.OooO0o0(session);
        this.OooO0oO();
    }

    protected final void OooO0oO() {
        com.google.android.gms.cast.framework.OooO0o castSession = OooO0O0_2.OooO0o0(this.OooO0o0).OooO0OO().OooO0OO();
        // With no session, or a session not reporting OooO0OO, the view is disabled and its
        // selected state and label are left as they were.
        if (castSession == null || !castSession.OooO0OO()) {
            this.OooO0O0.setEnabled(false);
            return;
        }

        com.google.android.gms.cast.framework.media.OooO remoteMediaController = this.OooO0O0();
        if (remoteMediaController != null && remoteMediaController.OooOOOO()) {
            this.OooO0O0.setEnabled(true);
        } else {
            this.OooO0O0.setEnabled(false);
        }

        boolean isMute = castSession.OooOOoo();


        this.OooO0O0.setSelected(isMute);
        this.OooO0O0.setContentDescription(isMute ? this.OooO0Oo : this.OooO0OO);
    }
}
