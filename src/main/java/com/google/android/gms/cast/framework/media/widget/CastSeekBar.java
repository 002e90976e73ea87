/*
 * Draws a media progress bar and turns drags on it into seeks. The bar shows a gray track, a
 * light-gray seekable window when one is marked visible, the played part, ad-break dots and a
 * thumb; while an ad clip is set, it draws only the ad's progress and ignores touches. Outside
 * code pushes bounds through OooO0o0 and ad breaks through OooO0Oo, both into the shared
 * SeekBarState or marker list, and each push schedules a redraw. A drag runs OooO0O0, then OooO00o
 * for each move, then OooO0OO; the tracking flag set between them makes OooO0o0 drop pushed bounds
 * so they cannot override the user's position.
 */
package com.google.android.gms.cast.framework.media.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * The seek bar of the cast controller: a track with the played part, the seekable window of a live
 * stream, the ad breaks as markers and a thumb; dragging it reports to the listener.
 */
public class CastSeekBar extends View {

    /** The bounds and progress shown. */
    public final SeekBarState OooOO0O = new SeekBarState();
    /** While an ad clip plays, its progress, drawn instead of the media's; null otherwise. */
    @Nullable
    public OooO0OO_2 OooOOO;
    /**
     * Gets the start, progress and stop callbacks of a drag; every call site checks it for null
     * first.
     */
    @Nullable
    public SeekBarChangeListener OooOO0o;

    /**
     * Holds its own copies of the references given to OooO0Oo, so later changes to the caller's
     * list do not show on the bar.
     */
    private final List<OooO0O0_2> markers = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * True from the start of a drag to its end; while it is set, OooO0o0 returns without touching
     * the state.
     */
    private boolean tracking;

    public CastSeekBar(Context context) {
        this(context, null);
    }

    public CastSeekBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Starting the maximum at 1 keeps the progress-to-maximum ratios in onDraw finite before
        // the first bounds arrive.
        OooOO0O.duration = 1;
        setAccessibilityDelegate(new SeekBarAccessibilityDelegate(this, null));
    }

    public int getProgress() {
        return OooOO0O.progress;
    }

    public int getMaxProgress() {
        return OooOO0O.duration;
    }

    /** Sets the ad breaks shown (null for none). */
    public final void OooO0Oo(@Nullable List<OooO0O0_2> breaks) {
        markers.clear();
        if (breaks != null) {
            markers.addAll(breaks);
        }
        postInvalidate();
    }

    /** Takes new bounds; while the user drags, the progress stays the user's. */
    public final void OooO0o0(OooO state) {
        if (tracking) {
            return;
        }
        OooOO0O.progress = state.OooO00o;
        // A maximum of 0 from media that has not loaded yet becomes 1, for the same reason.
        OooOO0O.duration = Math.max(1, state.OooO0O0);
        OooOO0O.mode = state.OooO0OO;
        OooOO0O.start = state.OooO0Oo;
        OooOO0O.end = state.OooO0o0;
        OooOO0O.visible = state.OooO0o;
        postInvalidate();
    }

    /** The user starts dragging. */
    static void OooO0O0(CastSeekBar bar) {
        bar.tracking = true;
        if (bar.OooOO0o != null) {
            bar.OooOO0o.onStartTrackingTouch(bar);
        }
    }

    /** The user moved the progress; it is kept within the seekable window. */
    static void OooO00o(CastSeekBar bar, int progress) {
        SeekBarState state = bar.OooOO0O;
        int min = state.visible ? state.start : 0;
        int max = state.visible ? state.end : state.duration;
        // With the window visible at start 10000 and end 50000, a drag to 60000 is held at 50000;
        // without a visible window the range is 0 to the maximum.
        int clamped = Math.max(min, Math.min(progress, max));
        // A move that lands on the same value sends no callback, no accessibility event and no
        // redraw.
        if (clamped == state.progress) {
            return;
        }
        state.progress = clamped;
        if (bar.OooOO0o != null) {
            bar.OooOO0o.onProgressChanged(bar, clamped, true);
        }
        bar.post(new SendAccessibilityEventTask(bar));
        bar.postInvalidate();
    }

    /** The user stops dragging. */
    static void OooO0OO(CastSeekBar bar) {
        bar.tracking = false;
        if (bar.OooOO0o != null) {
            bar.OooOO0o.onStopTrackingTouch(bar);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves the event unconsumed, so a disabled bar or one showing an ad
        // cannot be dragged.
        if (!isEnabled() || OooOOO != null) {
            return false;
        }
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        // Maps x across the padded track: with left padding 16, width 200, x 116 and a maximum of
        // 60000, the result is 100 / 200 × 60000 = 30000. Positions left of the track come out
        // negative and OooO00o clamps them.
        int progress = width <= 0 ? 0 : (int) ((event.getX() - getPaddingLeft()) / width * OooOO0O.duration);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Stops a parent container from taking over the gesture in the middle of a drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                OooO0O0(this);
                OooO00o(this, progress);
                return true;
            case MotionEvent.ACTION_MOVE:
                OooO00o(this, progress);
                return true;
            case MotionEvent.ACTION_UP:
                // The final position is applied before the stop callback, so the listener has the
                // last value when the drag ends.
                OooO00o(this, progress);
                OooO0OO(this);
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture ends the drag at the last position applied.
                OooO0OO(this);
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int left = getPaddingLeft();
        int width = getWidth() - left - getPaddingRight();
        float y = getHeight() / 2f;
        if (width <= 0) {
            return;
        }
        // The line is one eighth of the height, but at least 2 px; ad dots use it as their radius
        // and the thumb uses twice that.
        paint.setStrokeWidth(Math.max(2f, getHeight() / 8f));
        int max = OooOOO != null ? Math.max(1, OooOOO.OooO0O0) : OooOO0O.duration;
        int progress = OooOOO != null ? OooOOO.OooO00o : OooOO0O.progress;
        // Capping the ratio at 1 keeps the played part and the thumb inside the track.
        float played = left + width * Math.min(1f, (float) progress / max);
        paint.setColor(Color.GRAY);
        canvas.drawLine(left, y, left + width, y, paint);
        if (OooOOO == null && OooOO0O.visible) {
            paint.setColor(Color.LTGRAY);
            canvas.drawLine(left + width * (float) OooOO0O.start / max, y, left + width * (float) OooOO0O.end / max, y, paint);
        }
        // Ad progress is drawn in yellow and media progress in white.
        paint.setColor(OooOOO != null ? Color.YELLOW : Color.WHITE);
        canvas.drawLine(left, y, played, y, paint);
        if (OooOOO == null) {
            for (OooO0O0_2 marker : markers) {
                // Watched breaks are gray and unwatched ones yellow; each dot sits at its start
                // position over the maximum, capped at the right end.
                paint.setColor(marker.OooO0OO ? Color.GRAY : Color.YELLOW);
                float x = left + width * Math.min(1f, (float) marker.OooO00o / max);
                canvas.drawCircle(x, y, paint.getStrokeWidth(), paint);
            }
            if (isEnabled()) {
                paint.setColor(Color.WHITE);
                canvas.drawCircle(played, y, paint.getStrokeWidth() * 2, paint);
            }
        }
    }
}
