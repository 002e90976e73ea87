/*
 * Draws a twelve-spoke spinner with spokes fading around the circle, turning in 30-degree ticks. A
 * ValueAnimator drives onAnimationUpdate, which snaps its value to a tick angle and invalidates;
 * draw rotates the canvas by that angle, reusing a spoke path rebuilt only when the bounds size
 * changes.
 */
package app.ui.spinner;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;

import androidx.annotation.NonNull;

/**
 * Customizable spinner drawable.
 */
public class SpinnerDrawable extends ColoredDrawable implements Animatable, ValueAnimator.AnimatorUpdateListener {
    protected ValueAnimator animator;
    protected int lastWidth = 0;
    protected int lastHeight = 0;
    protected int rotationAngle = 0;
    protected Path spokePath = new Path();

    /**
     * Create a new indeterminate spinning drawable.
     */
    public SpinnerDrawable() {
        // About ten linear turns in 10 s; restart jumps from 3600 (a multiple of 360) to 30, one
        // tick, so looping looks seamless.
        animator = ValueAnimator.ofInt(30, 3600);
        animator.setDuration(10000);
        animator.setInterpolator(null);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
    }

    @Override
     public void onAnimationUpdate(ValueAnimator animation) {
        int current = (Integer) animation.getAnimatedValue();

        // Integer division snaps to the tick below, e.g. 47 and 59 both give 30, while 60 gives
        // 60.
        rotationAngle = ((int) (current / 30)) * 30;
        invalidateSelf();
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect r = this.getBounds();
        int width = r.width();
        int height = r.height();
        // E.g. width 220 gives radius 10, so each spoke is a 20-high capsule spanning x=160 to
        // 220; the floor of 1 keeps tiny bounds drawable.
        float spokeRadius = Math.max(1, (float) (width / 22.0f));

        if (lastWidth != width || lastHeight != height) {
            spokePath.reset();
            spokePath.addCircle(width - spokeRadius, height / 2.0f, spokeRadius, Path.Direction.CW);
            spokePath.addRect(width - spokeRadius * 5, height / 2.0f - spokeRadius, width - spokeRadius, height / 2.0f + spokeRadius, Path.Direction.CW);
            spokePath.addCircle(width - spokeRadius * 5.0f, height / 2.0f, spokeRadius, Path.Direction.CW);
            lastWidth = width;
            lastHeight = height;
        }

        canvas.save();
        canvas.rotate(rotationAngle, width / 2.0f, height / 2.0f);

        for (int i = 0; i < 12; ++i) {
            // Alpha rises by 17 per spoke starting from 85, so later spokes are brighter.
            paint.setAlpha((i + 5) * 255 / 15);
            canvas.rotate(30.0f, width / 2.0f, height / 2.0f);
            canvas.drawPath(spokePath, paint);
        }
        canvas.restore();
    }

    @Override
    public void start() {
        // Guard keeps this drawable from being added as an update listener twice on repeated start
        // calls.
        if (!animator.isRunning()) {
            animator.addUpdateListener(this);
            animator.start();
        }
    }

    @Override
    public void stop() {
        if (animator.isRunning()) {
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
            animator.cancel();
        }
    }

    @Override
    public boolean isRunning() {
        return animator.isRunning();
    }
}
