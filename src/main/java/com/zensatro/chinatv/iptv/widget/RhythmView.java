/*
 * Three-bar animated indicator: three child views are laid out as bars separated by gaps of equal
 * width, and each bar gets an endlessly reversing scaleY animator. Animators start, in shuffled
 * order with staggered delays, only while the view is attached, visible and allowed to animate.
 * Detaching or hiding cancels them. The mAnimatorStarted flag keeps start and cancel from running
 * twice.
 */
package com.zensatro.chinatv.iptv.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.mob.app.streamflixtv.brave.retreat.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 啦啦队样式
 */
public class RhythmView extends FrameLayout {
    private static final int COUNT_ELEMENT = 3;
    private static final long DURATION = 800L;
    /**
     * The list is shuffled on every start, so a list index does not map to a fixed child. Each
     * animator still keeps the child it was given as its target.
     */
    private List<ObjectAnimator> mAnimators = new ArrayList<>(COUNT_ELEMENT);
    private boolean mAnimatorStarted;
    private boolean mIsAttachToWindow;
    private OnVisibilityChangedListener mOnVisibilityChangedListener;
    /**
     * When false, startAnimator returns at once. Changing it does not cancel bars that are already
     * running.
     */
    private boolean mIsOpenAnimation = true;

    public RhythmView(Context context) {
        this(context, null);
    }

    public RhythmView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RhythmView(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        for (int i = 0; i < COUNT_ELEMENT; i++) {
            // Adding the child first is required, because initAnimator takes getChildAt(i) as its
            // target, and that child must already exist.
            initViews();
            initAnimator(mAnimators, i);
        }
    }

    public boolean isOpenAnimation() {
        return mIsOpenAnimation;
    }

    public void setOpenAnimation(boolean openAnimation) {
        this.mIsOpenAnimation = openAnimation;
    }

    private void initViews() {
        View v = new View(getContext());
        v.setBackgroundResource(R.drawable.live_navi_rhy_item_background);
        addView(v);
    }

    public void setColor(int res) {
        for (int i = 0; i < COUNT_ELEMENT; i++) {
            View child = getChildAt(i);
            if (null != child) {
                child.setBackgroundResource(res);
            }
        }
    }

    private void initAnimator(List<ObjectAnimator> animators, int i) {
        ObjectAnimator animator = new ObjectAnimator();
        animators.add(animator);
        // Each bar shrinks from full height to 30% over 800 ms, then grows back over the next 800
        // ms, and repeats forever.
        animator.setFloatValues(1, 0.3f);
        animator.setRepeatMode(ObjectAnimator.REVERSE);
        animator.setRepeatCount(ObjectAnimator.INFINITE);
        animator.setDuration(DURATION);
        animator.setTarget(getChildAt(i));
        animator.setPropertyName("scaleY");
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);

        if (visibility == VISIBLE) {
            startAnimator();
        } else {
            cancelAnimator();
        }
        // Animators react to visibility changes of this view or any ancestor, but the listener
        // only hears about changes to this view itself.
        if (changedView == this && mOnVisibilityChangedListener != null) {
            mOnVisibilityChangedListener.onVisibilityChanged(changedView, visibility);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mIsAttachToWindow = true;
        startAnimator();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mIsAttachToWindow = false;
        cancelAnimator();
    }

    private void startAnimator() {
        if (!mIsOpenAnimation){
            return;
        }
        // Visibility callbacks can arrive before attachment, so the attach flag keeps bars from
        // animating off-window. The started flag stops a second start from resetting bars
        // mid-cycle.
        if (mAnimatorStarted || !mIsAttachToWindow || getVisibility() != VISIBLE) {
            return;
        }
        mAnimatorStarted = true;
        Collections.shuffle(mAnimators);
        for (int index = 0; index < COUNT_ELEMENT; index++) {
            ObjectAnimator animator = mAnimators.get(index);
            // Delay is index times 1600 divided by 5, so the three shuffled bars start at 0, 320
            // and 640 ms.
            animator.setStartDelay((long) (index * DURATION * 2.0f / (COUNT_ELEMENT + 2)));
            performStartAnimator(animator);
        }
    }

    private void cancelAnimator() {
        if (!mAnimatorStarted) {
            return;
        }
        mAnimatorStarted = false;
        for (int index = 0; index < COUNT_ELEMENT; index++) {
            performCancelAnimator(mAnimators.get(index));
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Width is split into five equal units for three bars and two gaps. For a width of 100,
        // elementWidth is 20 and the bars span 0–20, 40–60 and 80–100.
        int elementWidth = (int) (getMeasuredWidth() * 1.0f / (COUNT_ELEMENT + 2));
        int viewHeight = getMeasuredHeight();
        for (int i = 0; i < COUNT_ELEMENT; i++) {
            int l = i * 2 * elementWidth;
            View child = getChildAt(i);
            child.layout(l, 0, l + elementWidth, viewHeight);
            // With the pivot at the bottom edge, scaleY shrinks each bar toward its base instead
            // of toward its middle.
            child.setPivotY(child.getHeight());
        }
    }

    private void performStartAnimator(ObjectAnimator animator) {
        if (null == animator || animator.isStarted()) {
            return;
        }
        Object target = animator.getTarget();
        if (target instanceof View) {
            // Setting scale back to 1 makes a restarted bar begin from full height rather than
            // from wherever it was cancelled.
            resetTarget((View) target);
        }
        animator.start();
    }

    private void resetTarget(View target) {
        target.setScaleY(1.0f);
    }

    private void performCancelAnimator(ObjectAnimator animator) {
        if (null == animator || !animator.isStarted()) {
            return;
        }
        animator.cancel();
    }


    public OnVisibilityChangedListener getOnVisibilityChangedListener() {
        return mOnVisibilityChangedListener;
    }

    public void setOnVisibilityChangedListener(OnVisibilityChangedListener onVisibilityChangedListener) {
        mOnVisibilityChangedListener = onVisibilityChangedListener;
    }

    public interface OnVisibilityChangedListener {

        void onVisibilityChanged(View changedView, int visibility);
    }
}
