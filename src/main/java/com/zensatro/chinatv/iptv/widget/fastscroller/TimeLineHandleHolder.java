/*
 * Controls the scroller handle's width through four animations: show (0 to 40 dp), unfold into the
 * date label (to 170 dp), shrink back to 40 dp, and hide (to 0). Each animation rewrites the root
 * view's layout width on every frame, switches the label visibility when it starts and updates the
 * unfold flags when it ends. RecyclerView scroll states show the handle while dragging or settling
 * and, on idle, post a delayed hide on the main looper; a finished shrink posts that hide too. The
 * hide takes effect only if no touch or move is in progress when it fires.
 */
package com.zensatro.chinatv.iptv.widget.fastscroller;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zensatro.chinatv.iptv.util.DisplayUtils;
import com.zensatro.chinatv.iptv.widget.fastscroller.api.BaseHandleHolder;

public class TimeLineHandleHolder extends BaseHandleHolder {

    private ImageView scrollbarBtnView;
    private TextView dateTextView;
    private TextView subDateTextView;
    /**
     * Set true only when an unfold animation ends, and false when a shrink, hide or show ends; the
     * scroller uses it to allow dragging.
     */
    private boolean isDateViewUnfold;
    /**
     * Bound to the main looper so the delayed hide runs on the UI thread that owns the views.
     */
    private UiHandler mHandler;
    /**
     * True while the handle is shown (after a show or unfold starts, or a shrink ends). It keeps
     * onScrollStateChanged from replaying the show animation.
     */
    private boolean isUnfoldState;
    /**
     * Posted 1.5 s after idle or after a shrink. If a touch or move is active when it fires, the
     * handle stays visible until the next idle or shrink posts the task again.
     */
    private final Runnable mHideFastScrollerTask = new Runnable() {
        @Override
        public void run() {
            if (!isTouchMoving() && !isTouched()) {
                // hide
                startAnim(TimeLineHandleHolder.this, 3);
            }
        }
    };
    private Context mContext;
    /**
     * While true, the sub label stays GONE whatever visibility setDateViewVisibility is asked for.
     */
    private boolean isDisableSubTitleView;

    public TimeLineHandleHolder(View parent, int handleResId, int dateTextId, int subDateTextId, int scrollbarBtnId) {
        super(parent, handleResId);
        // Looked up under the handle's root view, so these ids must belong to that subtree.
        dateTextView = getRootView().findViewById(dateTextId);
        subDateTextView = getRootView().findViewById(subDateTextId);
        scrollbarBtnView = getRootView().findViewById(scrollbarBtnId);
        mContext = parent.getContext();
        mHandler = new UiHandler(Looper.getMainLooper());
    }

    public boolean isUnfoldState() {
        return isUnfoldState;
    }

    public void setUnfoldState(boolean unfoldState) {
        isUnfoldState = unfoldState;
    }

    public boolean isDateViewUnfold() {
        return isDateViewUnfold;
    }

    public void setDateViewUnfold(boolean dateViewUnfold) {
        isDateViewUnfold = dateViewUnfold;
    }

    public void setDateHintLabel(String date, String subDate) {
        dateTextView.setText(date);
        subDateTextView.setText(subDate);
    }

    public void setDateViewVisibility(int visibility) {
        dateTextView.setVisibility(visibility);
        if (isDisableSubTitleView) {
            subDateTextView.setVisibility(View.GONE);
        } else {
            subDateTextView.setVisibility(visibility);
        }
    }

    /**
     * disable mate data view of scroller bar
     */
    public void disableSubTitleView(boolean flag) {
        isDisableSubTitleView = flag;
        // Updates the sub label at once; later calls to setDateViewVisibility keep honouring the
        // flag.
        subDateTextView.setVisibility(flag? View.GONE : View.VISIBLE);
    }

    /**
     * set custom scroll bar button icon
     */
    public void setScrollbarBtnIcon(int scrollbarBtnRes) {
        // Non-positive ids are ignored, so passing 0 keeps the current icon.
        if (scrollbarBtnRes > 0) {
            scrollbarBtnView.setImageResource(scrollbarBtnRes);
        }
    }

    public void onScrollStateChanged(int newState) {
        // dragging or settling: show the scroller
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_SETTLING) {
            // Marks a move as in progress, so a pending hide task leaves the handle visible.
            setTouchMoving(true);

            // show layout anim
            if (!isUnfoldState()) {
                startAnim(this, 4);
            }
        }

        // idle: schedule the hide Animation
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            setTouchMoving(false);
            // Each idle restarts the 1.5 s countdown. For example, idle at 0 ms and idle again at
            // 1000 ms hides the handle at 2500 ms.
            sendAnimTask();
        }
    }

    /**
     * start shrink Animation
     */
    public void shrinkDateView() {
        // Acts only once isDateViewUnfold is true, that is, after an unfold animation has
        // finished.
        if (isDateViewUnfold()) {
            startAnim(this, 2);
        }
    }

    /**
     * start unfold Animation
     */
    public void unfoldDateView() {
        // Skipped once an unfold has completed; startAnim also skips it when the width already
        // reaches 170 dp.
        if (!isDateViewUnfold()) {
            startAnim(this, 1);
        }
    }

    /**
     * State codes are 1 unfold, 2 shrink, 3 hide and 4 show; any other value starts no animation.
     */
    private synchronized void startAnim(TimeLineHandleHolder holder, int state) {
        ViewGroup.LayoutParams params = holder.getRootView().getLayoutParams();
        ValueAnimator va = null;
        int duration = 300;
        // 170 dp is the unfolded label width and 40 dp the folded handle width; hide and show
        // animate between 0 and 40 dp.
        int conWidth = DisplayUtils.dpToPx(170.0F);
        int conSource = DisplayUtils.dpToPx(40.0F);
        switch (state) {
            case 1: {// unfold date view
                // Unfolds only from a narrower handle and always animates from 40 dp, so a handle
                // at 0 jumps to 40 dp on the first frame.
                if (params.width < conWidth) {
                    va = ValueAnimator.ofInt(conSource, conWidth);
                    holder.setUnfoldState(true);
                    duration = 200;
                }
                break;
            }
            case 2: { // shrink date view
                // Any width other than 40 dp triggers the shrink, which always animates down from
                // 170 dp.
                if (params.width != conSource) {
                    va = ValueAnimator.ofInt(conWidth, conSource);
                    duration = 100;
                    holder.setUnfoldState(false);
                }
                break;
            }
            case 3: { //hide layout
                // Hide and show run unconditionally with the default 300 ms duration.
                va = ValueAnimator.ofInt(conSource, 0);
                holder.setUnfoldState(false);
                break;
            }
            case 4: { //show layout
                va = ValueAnimator.ofInt(0, conSource);
                holder.setUnfoldState(true);
                break;
            }
            default:
                break;
        }
        if (va != null && !va.isRunning()) {
            va.setDuration(duration);
            va.setInterpolator(new DecelerateInterpolator(2f));
            va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // Writes each frame's width into the shared params object and reapplies it so
                    // the layout is measured again.
                    params.width = (int) animation.getAnimatedValue();
                    holder.getRootView().setLayoutParams(params);
                }
            });
            va.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    // Only unfold reveals the labels; every other state hides them as soon as it
                    // starts.
                    switch (state) {
                        case 1:
                            holder.setDateViewVisibility(View.VISIBLE);
                            break;
                        case 2:
                        case 3:
                        case 4:
                            holder.setDateViewVisibility(View.INVISIBLE);
                            break;
                        default:
                            break;
                    }
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    switch (state) {
                        case 1:
                            holder.setDateViewUnfold(true);
                            holder.setUnfoldState(true);
                            break;
                        // After a shrink the flags mark the handle as shown but folded, and a hide
                        // is scheduled 1.5 s later.
                        case 2:
                            holder.setDateViewUnfold(false);
                            setDateViewUnfold(false);
                            holder.setUnfoldState(true);
                            sendAnimTask();
                            break;
                        // Hidden means neither shown nor unfolded, so the next drag or settle
                        // replays the show animation.
                        case 3:
                            setDateViewUnfold(false);
                            holder.setUnfoldState(false);
                            break;
                        case 4:
                            setDateViewUnfold(false);
                            holder.setUnfoldState(true);
                            break;
                        default:
                            break;
                    }
                }
            });
            va.start();
        }
    }


    private void clearAnimTask() {
        // Removing the task first keeps at most one hide pending on the handler.
        mHandler.removeCallbacks(mHideFastScrollerTask);
    }

    private void sendAnimTask() {
        clearAnimTask();
        mHandler.postDelayed(mHideFastScrollerTask, 1500L);
    }

    /**
     * A plain Handler subclass that adds nothing beyond the looper it is given.
     */
    private static class UiHandler extends Handler {

        public UiHandler(@NonNull Looper looper) {
            super(looper);
        }
    }
}
