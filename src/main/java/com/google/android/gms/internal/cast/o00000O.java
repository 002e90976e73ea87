/*
 * Drives a CastSeekBar from the remote media controller supplied by the progress base class. On
 * session start it registers as a progress listener with the stored interval, and on session end
 * it unregisters. OooO0oo sets the enabled state and the seek range, OooO0oO sets the ad-clip
 * progress and posts a redraw, and OooO rebuilds the ad-break markers and calls both. Progress
 * ticks run only the first two, while status updates and session changes run OooO.
 */
package com.google.android.gms.internal.cast;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.google.android.gms.cast.AdBreakClipInfo;
import com.google.android.gms.cast.AdBreakInfo;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.framework.media.widget.CastSeekBar;
import com.google.android.gms.cast.framework.media.widget.OooO0O0_2;

import java.util.ArrayList;
import java.util.List;

public final class o00000O extends com.google.android.gms.cast.framework.media.progress.OooO00o
        implements com.google.android.gms.cast.framework.media.OooO.OooO_2 {

    /**
     * Interval in ms passed when this is registered as a progress listener.
     */
    private final long OooO0OO;

    private final com.google.android.gms.cast.framework.media.progress.OooO0OO_2 OooO0Oo;

    private final CastSeekBar OooO0O0;

    public o00000O(CastSeekBar seekBar, long intervalMs, com.google.android.gms.cast.framework.media.progress.OooO0OO_2 seekBarBounds) {
        this.OooO0O0 = seekBar;
        this.OooO0OO = intervalMs;
        this.OooO0Oo = seekBarBounds;
        // The bar starts disabled, with no markers and no clip progress, until a session supplies
        // a controller.
        this.OooO0O0.setEnabled(false);
        this.OooO0O0.OooO0Oo(null);
        this.OooO0O0.OooOOO = null;
        // Make sure that changes to the seekbar are redrawn
        this.OooO0O0.postInvalidate();
    }

    @VisibleForTesting
    final void OooO() {
        this.OooO0oo();
        com.google.android.gms.cast.framework.media.OooO remoteMediaController = this.OooO0O0();
        MediaInfo mediaInfo = remoteMediaController == null ? null : remoteMediaController.OooOO0();
        // Markers are cleared when there is no controller, it does not report OooOOOO, it reports
        // OooOOo, or it has no media info.
        if (remoteMediaController == null || !remoteMediaController.OooOOOO() || remoteMediaController.OooOOo() || mediaInfo == null) {
            this.OooO0O0.OooO0Oo(null);
        } else {
            CastSeekBar cast_seekbar = this.OooO0O0;
            List<AdBreakInfo> breaks = mediaInfo.OooOOO0();
            List markers = null;
            // A null break list leaves markers null for the bar, while an empty one yields an
            // empty marker list.
            if (breaks != null) {
                markers = new ArrayList();
                for (AdBreakInfo breakInfo : breaks) {
                    if (breakInfo != null) {
                        long playbackPosition = breakInfo.OooOOoo();
                        int duration;

                        // A position of -1000 is placed at the OooO0O0 bound instead of being
                        // computed.
                        if (playbackPosition == -1000L) {
                            duration = this.OooO0Oo.OooO0O0();
                        } else {
                            // The position is shifted back by OooO0o0 and capped at OooO0O0. For
                            // example, with a shift of 5000 and a bound of 60000, a break at 20000
                            // lands at 15000 and one at 90000 lands at 60000.
                            duration = Math.min((int) (playbackPosition - this.OooO0Oo.OooO0o0()), this.OooO0Oo.OooO0O0());
                        }
                        // Breaks that land before zero are dropped; for example, 3000 with a shift
                        // of 5000 gives -2000.
                        if (duration >= 0) {
                            markers.add(new OooO0O0_2(duration, (int) breakInfo.OooOOO0(), breakInfo.OooOo0o()));
                        }
                    }
                }
            }
            cast_seekbar.OooO0Oo(markers);
        }
        this.OooO0oO();
    }

    @Override
    public final void OooO00o(long progress, long duration) {
        // A tick refreshes the range and the clip progress but not the markers, and the two
        // arguments are not read.
        this.OooO0oo();
        this.OooO0oO();
    }

    @Override
    public final void OooO0OO() {
        this.OooO();
    }

    @Override
    public final void OooO0o() {
        com.google.android.gms.cast.framework.media.OooO remoteMediaController = this.OooO0O0();
        if (remoteMediaController != null) {
            // The listener is removed before the base class handles the end, and the bar is then
            // refreshed through OooO.
            remoteMediaController.Oooo00O(this);
        }
        super.OooO0o();
        this.OooO();
    }

    @Override
    public final void OooO0o0(com.google.android.gms.cast.framework.OooO0o castSession) {
        super.OooO0o0(castSession);
        com.google.android.gms.cast.framework.media.OooO remoteMediaController = this.OooO0O0();
        if (remoteMediaController != null) {
            // The controller is read after the base call, and registration uses the interval set
            // in the constructor.
            remoteMediaController.OooO0OO(this, this.OooO0OO);
        }
        this.OooO();
    }

    @VisibleForTesting
    final void OooO0oO() {
        com.google.android.gms.cast.framework.media.OooO remoteMediaController = this.OooO0O0();
        // Without a controller, or when it does not report OooOo0, the clip progress is cleared.
        if (remoteMediaController == null || !remoteMediaController.OooOo0()) {
            this.OooO0O0.OooOOO = null;
            this.OooO0O0.postInvalidate();
        } else {
            int streamPosition = (int) remoteMediaController.OooO0Oo();
            MediaStatus mediaStatus = remoteMediaController.OooOO0O();
            AdBreakClipInfo adBreakClipInfo = mediaStatus == null ? null : mediaStatus.OooOOOO();

            // The clip duration falls back to the stream position when there is no ad clip info.
            int clipDuration = adBreakClipInfo != null ? (int) adBreakClipInfo.OooOOoo() : streamPosition;
            int progress = streamPosition < 0 ? 0 : streamPosition;
            // Clamping: a negative position becomes 0, a negative duration becomes 1, and max is
            // raised to progress if smaller. For example, a position of 12000 with a clip of 10000
            // gives progress 12000 and max 12000.
            int max = clipDuration < 0 ? 1 : clipDuration;

            if (progress > max) {
                max = progress;
            }
            this.OooO0O0.OooOOO = new com.google.android.gms.cast.framework.media.widget.OooO0OO_2(progress, max);
            this.OooO0O0.postInvalidate();
        }
    }

    @VisibleForTesting
    final void OooO0oo() {
        com.google.android.gms.cast.framework.media.OooO remoteMediaController = this.OooO0O0();
        // Disabled when there is no controller, when it does not report OooOOOO, or when it
        // reports OooOo0.
        if (remoteMediaController == null || !remoteMediaController.OooOOOO() || remoteMediaController.OooOo0()) {
            this.OooO0O0.setEnabled(false);
        } else {
            this.OooO0O0.setEnabled(true);
        }
        com.google.android.gms.cast.framework.media.widget.OooO seekBarState = new com.google.android.gms.cast.framework.media.widget.OooO();
        seekBarState.OooO00o = this.OooO0Oo.OooO00o();
        seekBarState.OooO0O0 = this.OooO0Oo.OooO0O0();
        // The start offset is the negative of OooO0o0, the same shift OooO applies to the markers.
        seekBarState.OooO0OO = (int) (-this.OooO0Oo.OooO0o0());

        com.google.android.gms.cast.framework.media.OooO remoteMediaController2 = this.OooO0O0();

        // When the controller reports both OooOOOO and o0OoOo0, the two limits come from OooO0Oo
        // and OooO0OO; otherwise both take the OooO00o value.
        if (remoteMediaController2 == null || !remoteMediaController2.OooOOOO() || !remoteMediaController2.o0OoOo0()) {
            seekBarState.OooO0Oo = this.OooO0Oo.OooO00o();
        } else {
            seekBarState.OooO0Oo = this.OooO0Oo.OooO0Oo();
        }


        com.google.android.gms.cast.framework.media.OooO remoteMediaController3 = this.OooO0O0();

        if (remoteMediaController3 == null || !remoteMediaController3.OooOOOO() || !remoteMediaController3.o0OoOo0()) {
            seekBarState.OooO0o0 = this.OooO0Oo.OooO00o();
        } else {
            seekBarState.OooO0o0 = this.OooO0Oo.OooO0OO();
        }


        com.google.android.gms.cast.framework.media.OooO remoteMediaController4 = this.OooO0O0();

        // True only when those same three controller checks pass.
        seekBarState.OooO0o = remoteMediaController4 != null && remoteMediaController4.OooOOOO() && remoteMediaController4.o0OoOo0();

        this.OooO0O0.OooO0o0(seekBarState);
    }

    @Override
    @Nullable
    @VisibleForTesting(otherwise = 4)
    public final com.google.android.gms.cast.framework.media.OooO OooO0O0() {
        // Returns the base class value unchanged.
        return super.OooO0O0();
    }
}
