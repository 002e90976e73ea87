/*
 * Draws a round download button: a faint ring always, then by status a progress arc with the
 * percent, an arc with pause bars, a check mark, or for any other status value a down arrow.
 * setProgress and setStatus store state and invalidate, and onDraw reads both. One Path and one
 * RectF are reused on every draw.
 */
package com.zensatro.chinatv.iptv.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Download state button of a download row: status 1 waiting (arrow), 3 downloading (ring with the
 * percent), 4 paused or failed (ring with a pause mark), 5 finished (check mark).
 */
public class DownloadPercentView extends View {
    public static final int STATUS_WAIT = 1;
    public static final int STATUS_DOWNLOADING = 3;
    public static final int STATUS_PAUSE = 4;
    /**
     * Status 2 has no case, so it draws the arrow like any unknown value.
     */
    public static final int STATUS_FINISH = 5;
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final Path path = new Path();
    private int progress;
    private int status = STATUS_WAIT;

    public DownloadPercentView(Context context) {
        this(context, null);
    }

    public DownloadPercentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(2 * density);
        // Alpha 0x4D makes the idle ring and arrow a faint white.
        ringPaint.setColor(Color.parseColor("#4DFFFFFF"));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(2 * density);
        progressPaint.setColor(Color.parseColor("#FF8032"));
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(9 * density);
    }

    public void setProgress(int progress) {
        // Clamped to 0..100: 130 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public void setStatus(int status) {
        this.status = status;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight();
        // Pulling the radius in by the stroke width keeps the stroke inside the view: a 40 px view
        // at density 2 gives r = 20 − 4 = 16.
        float r = Math.min(w, h) / 2f - ringPaint.getStrokeWidth();
        float cx = w / 2f, cy = h / 2f;
        oval.set(cx - r, cy - r, cx + r, cy + r);
        canvas.drawOval(oval, ringPaint);
        // The shared path is cleared each time so an earlier status's lines are not drawn again.
        path.reset();
        switch (status) {
            case STATUS_DOWNLOADING:
                // -90 starts the arc at twelve o'clock; progress 25 sweeps 90° clockwise.
                canvas.drawArc(oval, -90, 360f * progress / 100f, false, progressPaint);
                // Offsetting the baseline by half of ascent plus descent centres the text
                // vertically on cy.
                canvas.drawText(progress + "%", cx, cy - (textPaint.ascent() + textPaint.descent()) / 2f, textPaint);
                break;
            case STATUS_PAUSE:
                canvas.drawArc(oval, -90, 360f * progress / 100f, false, progressPaint);
                // The two pause bars sit r/4 left and right of centre and span from r/3 above to
                // r/3 below it.
                canvas.drawLine(cx - r / 4, cy - r / 3, cx - r / 4, cy + r / 3, progressPaint);
                canvas.drawLine(cx + r / 4, cy - r / 3, cx + r / 4, cy + r / 3, progressPaint);
                break;
            case STATUS_FINISH:
                path.moveTo(cx - r / 2, cy);
                path.lineTo(cx - r / 8, cy + r / 3);
                path.lineTo(cx + r / 2, cy - r / 3);
                canvas.drawPath(path, progressPaint);
                break;
            default:
                path.moveTo(cx, cy - r / 2);
                path.lineTo(cx, cy + r / 3);
                path.moveTo(cx - r / 3, cy);
                path.lineTo(cx, cy + r / 3);
                path.lineTo(cx + r / 3, cy);
                // The arrow uses ringPaint, so it looks as faint as the idle ring.
                canvas.drawPath(path, ringPaint);
                break;
        }
    }
}
