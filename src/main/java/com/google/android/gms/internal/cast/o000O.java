/*
 * Shows or hides a live indicator's text and dot for the current Cast media. The text appears
 * whenever the client has media and OooOOo0() holds, while the dot also depends on a liveness
 * check. Session start registers this controller as a progress listener, and session end
 * unregisters it. Status changes, progress ticks and both session events all rerun the same
 * OooO0oO refresh.
 */
package com.google.android.gms.internal.cast;

import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.VisibleForTesting;

import com.google.android.gms.cast.framework.media.OooO;

/**  A UI controller that updates the visibility for the Live Indicator in a Cast media route. */
public final class o000O extends com.google.android.gms.cast.framework.media.progress.OooO00o implements OooO.OooO_2 {

    private final TextView OooO0O0;
    private final ImageView OooO0OO;
    private final com.google.android.gms.cast.framework.media.progress.OooO0OO_2 OooO0Oo;

    /**
     * Constructs a new controller for the live indicator.
     *
     * @param view               The root View containing the live indicator text and dot.
     * @param progressSource a local progress provider that monitors the progress of the seek bar.
     */
    public o000O(
            View view, com.google.android.gms.cast.framework.media.progress.OooO0OO_2 progressSource) {
        this.OooO0O0 = (TextView) view.findViewById(com.google.android.gms.cast.framework.R.id.live_indicator_text);
        this.OooO0OO = (ImageView) view.findViewById(com.google.android.gms.cast.framework.R.id.live_indicator_dot);
        this.OooO0Oo = progressSource;
        int resId = 0;
        TypedArray typedArray = OooO0OO.getContext().obtainStyledAttributes(
                null, com.google.android.gms.cast.framework.R.styleable.CastExpandedController,
                com.google.android.gms.cast.framework.R.attr.castExpandedControllerStyle,
                com.google.android.gms.cast.framework.R.style.CastExpandedController);
        resId = typedArray.getResourceId(
                com.google.android.gms.cast.framework.R.styleable.CastExpandedController_castLiveIndicatorColor,
                resId);
        // The TypedArray is returned to the system pool once the colour resource id has been read.
        typedArray.recycle();
        int color = OooO0OO.getContext().getResources().getColor(resId);
        // SRC_IN tints the dot drawable's opaque pixels with the colour while keeping their alpha.
        OooO0OO.getDrawable().setColorFilter(color, PorterDuff.Mode.SRC_IN);
        // Both views start hidden until a session or status refresh decides otherwise.
        this.OooO0O0.setVisibility(View.GONE);
        this.OooO0OO.setVisibility(View.GONE);
    }

    @Override
    public final void OooO0OO() {
        OooO0oO();
    }

    @Override
    public final void OooO0o() {
        OooO remoteMediaClient = OooO0O0();
        if (remoteMediaClient != null) {
            // Unregisters while the client is still reachable, before super.OooO0o() runs.
            remoteMediaClient.Oooo00O(this);
        }
        super.OooO0o();
        // This refresh after super hides both views unless a client with media is still found.
        OooO0oO();
    }

    @Override
    public final void OooO0o0(com.google.android.gms.cast.framework.OooO0o session) {
        super.OooO0o0(session);
        OooO remoteMediaClient = OooO0O0();
        if (remoteMediaClient != null) {
            // The interval 1000 is passed along with this listener; each update reaches OooO00o
            // and so reruns the refresh.
            remoteMediaClient.OooO0OO(this, 1000);
        }
        OooO0oO();
    }

    @Override
    public final void OooO00o(long progress, long duration) {
        OooO0oO();
    }

    @VisibleForTesting
    final void OooO0oO() {
        boolean isOnLiveStream = false;
        OooO remoteMediaClient = OooO0O0();
        if (remoteMediaClient != null && remoteMediaClient.OooOOOO()
                && remoteMediaClient.OooOOo0()) {
            // When o0OoOo0() is true, the dot follows the progress source's OooOOO0(); otherwise
            // it follows the client's OooOo00().
            isOnLiveStream = remoteMediaClient.o0OoOo0()
                    ? OooO0Oo.OooOOO0()
                    : remoteMediaClient.OooOo00();
            OooO0O0.setVisibility(View.VISIBLE);
            OooO0OO.setVisibility(isOnLiveStream ? View.VISIBLE : View.GONE);
            // This event is recorded on every refresh that shows the text, so each progress tick
            // records it again.
            l5.OooO0Oo(zzln.CAF_EXPANDED_CONTROLLER_WITH_LIVE_CONTENT);
        } else {
            OooO0O0.setVisibility(View.GONE);
            OooO0OO.setVisibility(View.GONE);
        }
    }
}
