package com.google.android.gms.cast.framework.internal.featurehighlight;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

/**
 * The feature-highlight view of the introductory overlay: a circle drawn around the highlighted
 * view. A single tap goes to OooO00o, which tells the callback unless the tap is on the
 * highlighted view inside the circle.
 */
public class zzh extends FrameLayout {

    /** Told when a tap dismisses the highlight. */
    public interface Callback {
        void zza();
    }

    /** The circle around the highlighted view. */
    static final class OuterHighlight {
        float centerX;
        float centerY;
        float radius;

        /** Whether the point is inside the circle. */
        boolean OooO0OO(float x, float y) {
            float dx = x - centerX;
            float dy = y - centerY;
            return dx * dx + dy * dy <= radius * radius;
        }
    }

    private final View target;
    @Nullable
    private final Callback callback;
    private final OuterHighlight outerHighlight = new OuterHighlight();
    private final GestureDetector gestureDetector;

    public zzh(Context context, View target, @Nullable Callback callback) {
        super(context);
        this.target = target;
        this.callback = callback;
        this.gestureDetector = new GestureDetector(context, new OooO00o(this));
    }

    @Nullable
    static Callback OooO0O0(zzh view) {
        return view.callback;
    }

    /** Whether the point is on the highlighted view. */
    static boolean OooO0o(zzh view, float x, float y) {
        return view.targetBounds().contains(Math.round(x), Math.round(y));
    }

    /** The circle, centred on the highlighted view and reaching its corners. */
    static OuterHighlight OooO0Oo(zzh view) {
        Rect bounds = view.targetBounds();
        view.outerHighlight.centerX = bounds.exactCenterX();
        view.outerHighlight.centerY = bounds.exactCenterY();
        view.outerHighlight.radius = (float) Math.hypot(bounds.width(), bounds.height()) / 2;
        return view.outerHighlight;
    }

    /** The highlighted view's bounds in this view's coordinates. */
    private Rect targetBounds() {
        int[] here = new int[2];
        int[] there = new int[2];
        getLocationOnScreen(here);
        target.getLocationOnScreen(there);
        int left = there[0] - here[0];
        int top = there[1] - here[1];
        return new Rect(left, top, left + target.getWidth(), top + target.getHeight());
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }
}
