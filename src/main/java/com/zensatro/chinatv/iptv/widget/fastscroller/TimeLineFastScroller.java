/*
 * A fast scroller for a RecyclerView whose handle widens into a date label while the user drags
 * it. Touch events on this view unfold the handle, move the handle and the list together, then
 * shrink the handle again. RecyclerView scroll callbacks show or hide the handle and refresh the
 * label through the handle holder. Label text comes from a pluggable ITimeLineFloatLabelCreator,
 * which is queried with the handle's current Y. All handle logic is skipped when the attached
 * list's visible extent equals its full scroll range.
 */
package com.zensatro.chinatv.iptv.widget.fastscroller;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.util.Pair;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.mob.app.streamflixtv.brave.retreat.R;
import com.zensatro.chinatv.iptv.widget.fastscroller.api.AbsFastScroller;
import com.zensatro.chinatv.iptv.widget.fastscroller.api.BaseHandleHolder;

public class TimeLineFastScroller extends AbsFastScroller {

    /**
     * Created lazily by getHandle and null until the first call, so the scroll callbacks check for
     * null.
     */
    private TimeLineHandleHolder handleHolder;
    /**
     * Optional; while it is null the label text is never updated.
     */
    private ITimeLineFloatLabelCreator floatLabelCreator;

    public TimeLineFastScroller(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getScrollerLayoutID() {
        return R.layout.fastscroller_layout;
    }

    @Override
    public BaseHandleHolder getHandle() {
        if (handleHolder == null) {
            // The three child ids are looked up inside the holder's root view, so they must sit
            // under the handle in this layout.
            handleHolder = new TimeLineHandleHolder(this, R.id.scroll_handle, R.id.date_text, R.id.sub_date_text, R.id.scroll_bar_btn);
        }
        return handleHolder;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        //处理显示日期
        if (handleHolder != null && handleHolder.isDateViewUnfold() && isRvHasExtendContent(recyclerView)){
            // The label is refreshed only while the handle is unfolded, because a folded handle
            // shows no date text.
            updateTimeLineDateTxt();
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // forward the scroll state to the handle
        if (handleHolder != null && isRvHasExtendContent(recyclerView)) {
            // The holder shows the handle on drag or settle and schedules its hide on idle.
            handleHolder.onScrollStateChanged(newState);
        }
    }

    /**
     * set float label creator
     */
    public void setFloatLabelCreator(ITimeLineFloatLabelCreator floatLabelCreator) {
        this.floatLabelCreator = floatLabelCreator;
    }

    /**
     * disable mate data view of scroller bar
     */
    public void disableSubTitleView(boolean flag) {
        // Going through getHandle creates the holder first if needed.
        if (getHandle() != null && getHandle() instanceof TimeLineHandleHolder) {
            ((TimeLineHandleHolder) getHandle()).disableSubTitleView(flag);
        }
    }

    /**
     * set custom scroll bar button icon
     */
    public void setScrollbarBtnIcon(int resId) {
        if (getHandle() != null && getHandle() instanceof TimeLineHandleHolder) {
            ((TimeLineHandleHolder) getHandle()).setScrollbarBtnIcon(resId);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When the list fits without scrolling, every touch goes straight to the default view
        // handling.
        if (isRvHasExtendContent(getRecyclerView())) {
            final int actionMasked = event.getActionMasked();
            final float touchY = event.getY();
            Log.d("TLS", "actionMasked: "+actionMasked+",touchY:"+touchY);
            switch (actionMasked) {
                case MotionEvent.ACTION_DOWN:{
                    if (handleHolder != null) {
                        float handleYCoordinate = handleHolder.getRootView().getY();
                        float handleHeight = handleHolder.getRootView().getHeight();
                        // Only a press inside the handle's current vertical span opens the label;
                        // a press elsewhere on the track falls through.
                        if (touchY >= handleYCoordinate && touchY <= (handleYCoordinate + handleHeight)) {
                            if (!handleHolder.isDateViewUnfold()){
                                handleHolder.unfoldDateView();
                                // Sets the label text before the unfold animation makes it
                                // visible, so no stale text is shown.
                                updateTimeLineDateTxt();
                            }
                        }
                    }
                    break;
                }
                case MotionEvent.ACTION_MOVE: {
                    // isDateViewUnfold becomes true only when the unfold animation ends (200 ms),
                    // so moves that arrive before then are consumed without scrolling.
                    if (handleHolder != null && handleHolder.isDateViewUnfold()) {
                        // Shifts the finger position up by a third of the handle height. For
                        // example, touchY 500 with a 90 px handle gives y = 470, and that value
                        // both places the handle and sets the list position.
                        float y = touchY - handleHolder.getRootView().getHeight() / 3.0F;
                        verticalScroll(y, 0);
                        setRecyclerViewPosition(y);
                        if (mFastScrollListener != null) {
                            mFastScrollListener.onScrollStart();
                        }
                    }
                    // Every move is consumed while the list is scrollable, even when the handle is
                    // folded, so super never receives it.
                    return true;
                }
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL: {
                    if (handleHolder != null) {
                        // Shrinking does nothing if no unfold has finished, but onScrollStop is
                        // still reported whenever a holder and a listener exist.
                        handleHolder.shrinkDateView();
                        if (mFastScrollListener != null) {
                            mFastScrollListener.onScrollStop();
                        }
                    }
                    break;
                }
            }
        }
        // Down, up and cancel events also reach the superclass handler after the branch above.
        return super.onTouchEvent(event);
    }

    /**
     * update scroller date text
     */
    private void updateTimeLineDateTxt() {
        final RecyclerView.Adapter<?> adapter = getRecyclerView().getAdapter();

        // The handle's Y within this view is the position handed to the creator.
        float curTimeLineFastScrollBarY = handleHolder.getRootView().getY();
        if (floatLabelCreator != null) {
            Pair<String,String> labelPair = floatLabelCreator.createFloatLabel(adapter, curTimeLineFastScrollBarY);
            if (labelPair != null && handleHolder != null) {
                // Null halves of the pair become empty strings; a null pair leaves the previous
                // text unchanged.
                handleHolder.setDateHintLabel(labelPair.first != null ? labelPair.first : "",
                        labelPair.second != null ? labelPair.second : "");
            }
        }
    }

    /**
     * check is rv need scroller
     */
    private boolean isRvHasExtendContent(RecyclerView recyclerView){
        // A null list counts as scrollable. Otherwise the list is scrollable whenever its visible
        // extent differs from its total range; for example, extent 1800 with range 1800 means all
        // content fits.
        return recyclerView == null || recyclerView.computeVerticalScrollExtent() != recyclerView.computeVerticalScrollRange();
    }

}
