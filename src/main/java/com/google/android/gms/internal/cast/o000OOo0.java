/*
 * Positions a time tooltip above a CastSeekBar. The constructor finds the tooltip TextView inside
 * the given RelativeLayout and tints its background from the CastExpandedController theme. Each
 * override funnels into OooOO0, which either hides the whole layout or fills, measures and shifts
 * the tooltip with a left margin so it sits over the progress position.
 */
package com.google.android.gms.internal.cast;

import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.VisibleForTesting;

import com.google.android.gms.cast.framework.R;
import com.google.android.gms.cast.framework.media.OooO;
import com.google.android.gms.cast.framework.media.progress.OooO0OO_2;
import com.google.android.gms.cast.framework.media.widget.CastSeekBar;

public final class o000OOo0 extends o000O0Oo {
    private final RelativeLayout OooO0OO;
    private final TextView OooO0Oo;
    private final CastSeekBar OooO0o0;
    private final OooO0OO_2 OooO0o;

    public o000OOo0(RelativeLayout rootView, CastSeekBar seekBar, OooO0OO_2 streamPosition) {
        this.OooO0OO = rootView;
        this.OooO0Oo = (TextView) rootView.findViewById(R.id.tooltip);
        this.OooO0o0 = seekBar;
        this.OooO0o = streamPosition;

        TypedArray themeAttributes = this.OooO0Oo.getContext().obtainStyledAttributes(null,
                R.styleable.CastExpandedController,
                R.attr.castExpandedControllerStyle,
                R.style.CastExpandedController);

        final int tooltipBackgroundColorId = themeAttributes.getResourceId(R.styleable.CastExpandedController_castSeekBarTooltipBackgroundColor, 0);
        // The TypedArray is recycled right after the one lookup; reading from it after recycle()
        // is not allowed.
        themeAttributes.recycle();

        final int tooltipBackgroundColor = this.OooO0Oo.getContext().getResources().getColor(tooltipBackgroundColorId);
        // SRC_IN keeps the background's shape and replaces its colour with the themed one.
        this.OooO0Oo.getBackground().setColorFilter(tooltipBackgroundColor, PorterDuff.Mode.SRC_IN);
    }

    @Override
    public final void OooO0OO() {
        OooOO0();
    }

    @Override
    public final void OooO0o() {
        super.OooO0o();
        OooOO0();
    }

    @Override
    public final void OooO0o0(com.google.android.gms.cast.framework.OooO0o sessionManager) {
        super.OooO0o0(sessionManager);
        OooOO0();
    }

    @Override
    public final void OooO0oO(boolean seekEnabled) {
        super.OooO0oO(seekEnabled);
        OooOO0();
    }

    /**
     * The passed value is ignored; OooOO0 reads progress straight from the seek bar.
     */
    @Override
    public final void OooO0oo(long progress) {
        OooOO0();
    }

    @VisibleForTesting
    final void OooOO0() {
        OooO remoteMediaClient = OooO0O0();
        // OooO() is the inherited flag, true by default, so the tooltip stays hidden until
        // OooO0oO(false) clears it.
        if (remoteMediaClient == null || !remoteMediaClient.OooOOOO() || OooO()) {
            OooO0OO.setVisibility(8);
            return;
        }
        OooO0OO.setVisibility(0);
        // The text is the seek bar progress plus the helper's OooO0o0() offset, formatted by
        // OooOO0o.
        OooO0Oo.setText(OooO0o.OooOO0o(this.OooO0o0.getProgress() + OooO0o.OooO0o0()));

        int tooltipRelativeLayoutWidth = this.OooO0o0.getMeasuredWidth() - this.OooO0o0.getPaddingLeft() - this.OooO0o0.getPaddingRight();
        int widthSpec = View.MeasureSpec.makeMeasureSpec(tooltipRelativeLayoutWidth, View.MeasureSpec.AT_MOST);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        // AT_MOST caps the tooltip at the seek bar's inner width, and measuring here gives its
        // width before the next layout pass.
        this.OooO0Oo.measure(widthSpec, heightSpec);
        int tooltipMeasuredWidth = this.OooO0Oo.getMeasuredWidth();

        // Centre the tooltip over the seek bar's progress, kept inside the available width.
        int progressBarProgress = this.OooO0o0.getProgress();
        double progressFraction = (double) progressBarProgress / this.OooO0o0.getMaxProgress();
        // Example: inner width 400, tooltip width 60, progress 250 of 1000 give fraction 0.25 and
        // position 100 - 30 = 70; progress 0 gives -30, clamped to 0, and progress 1000 gives 370,
        // clamped to 400 - 60 = 340.
        int tooltipPosition = (int) (progressFraction * tooltipRelativeLayoutWidth) - tooltipMeasuredWidth / 2;
        tooltipPosition = Math.max(0, tooltipPosition);
        tooltipPosition = Math.min(tooltipPosition, tooltipRelativeLayoutWidth - tooltipMeasuredWidth);

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) this.OooO0Oo.getLayoutParams();
        params.leftMargin = tooltipPosition;
        this.OooO0Oo.setLayoutParams(params);
    }
}
