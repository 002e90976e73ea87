/*
 * A horizontal tab strip that builds its own adapter and layout manager, keeps one selected
 * position, and scrolls a chosen item to an offset given by a NavFocusItemOffsetListener. setData
 * and the replace, remove and move methods edit the adapter's list and send the matching notify
 * call. setFocusItem and autoScrollToSelectedPosition first jump an off-screen target into view,
 * retrying on the next animation frame up to ten times, then animate the scroll or scroll
 * directly. Attaching children are told whether they hold the selected position.
 */
package com.zensatro.chinatv.iptv.widget.tab;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zensatro.chinatv.iptv.widget.safewidget.SafeRecyclerView;

import java.util.ArrayList;

public class RecyclerNav extends SafeRecyclerView {

    /**
     * Only one focus animation runs at a time; setFocusItem cancels the previous one before
     * replacing it.
     */
    protected ValueAnimator valueAnimator;
    protected LinearLayoutManager layoutManager;
    /**
     * -1 means nothing is selected; setSelectedPosition mirrors the value into the adapter.
     */
    protected int selectedPosition = -1;
    protected Context mContext;
    protected NavAdapter navAdapter;

    public RecyclerNav(@NonNull Context context) {
        super(context);
        init(context);
    }

    public RecyclerNav(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RecyclerNav(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        navAdapter = new NavAdapter(this);
        layoutManager = new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false);
        // With no item animator, notify calls apply without change animations.
        setItemAnimator(null);
        setAdapter(navAdapter);
        setLayoutManager(layoutManager);
    }

    /**
     * arrayList must be non-null; null entries are skipped, so [a, null, b] ends up as positions 0
     * and 1. The selected position is not reset.
     */
    public final void setData(ArrayList<NavItemData> arrayList, NavViewHolderFactory navViewHolderFactory) {
        navAdapter.viewHolderFactory = navViewHolderFactory;
        navAdapter.navItemData.clear();
        for (NavItemData itemData : arrayList) {
            if (itemData != null) {
                navAdapter.navItemData.add(itemData);
            }
        }
        navAdapter.notifyDataSetChanged();
    }

    /**
     * Retry count for setFocusItem, shared by all calls and reset on success or when it gives up.
     */
    private int step0 = 0;

    public final void setFocusItem(int position, NavFocusItemOffsetListener navFocusItemOffsetListener, NavAnimationStateListener stateListener) {
        if (position < 0) {
            return;
        }
        setSelectedPosition(position);
        int firstVisibleItemPositionn = layoutManager.findFirstVisibleItemPosition();
        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
        // An item outside the visible range may have no laid-out view, so it is first jumped into
        // view and the measurement is retried next frame.
        if (position < firstVisibleItemPositionn || position > lastVisibleItemPosition) {
            layoutManager.scrollToPosition(getSelectedPosition());
            step0++;
            // After the 11th out-of-range attempt the counter resets and the listener gets
            // onScrollAnimCancel instead of a scroll.
            if (step0 > 10) {
                step0 = 0;
                if (stateListener != null) {
                    stateListener.onScrollAnimCancel(getSelectedPosition());
                }
                return;
            }
            ViewCompat.postOnAnimation(this, new Runnable() {
                @Override
                public void run() {
                    // Re-reads the selected position, so a newer selection made meanwhile wins
                    // over the original argument.
                    setFocusItem(getSelectedPosition(), navFocusItemOffsetListener, stateListener);
                }
            });
            return;
        }
        // May be null; the update listener then skips scrolling but still reports fractions.
        View itemView = layoutManager.findViewByPosition(position);
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
        // Stops any fling so it does not fight the animated scrollBy calls.
        stopScroll();
        valueAnimator = ValueAnimator.ofFloat(0, 1);
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimator.addUpdateListener(new NavAnimatorUpdateListener(this, itemView, navFocusItemOffsetListener, position, stateListener));
        valueAnimator.addListener(new NavAnimatorListener(stateListener, position));
        // 200 ms from 0 to 1 with accelerate-decelerate interpolation; the update listener turns
        // each fraction into a scroll step.
        valueAnimator.setDuration(200).start();
        step0 = 0;

    }

    public interface NavAnimationStateListener {
        void onScrollAnimStart(int position);

        void onScrollAnimEnd(int position);

        void onScrollAnimCancel(int position);

        void onScrollAnimFraction(int position, float fraction);

    }

    public interface NavFocusItemOffsetListener {

        int getFocusItemOffset(View itemView, RecyclerNav hListView);
    }

    /**
     * Same jump-and-retry as setFocusItem with its own counter step1, giving up silently after the
     * 11th attempt; nothing scrolls when the offset listener is null.
     */
    public final void autoScrollToSelectedPosition(boolean smooth, NavFocusItemOffsetListener navFocusItemOffsetListener) {
        final int selectedPosition = getSelectedPosition();
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
        if (selectedPosition < firstVisibleItemPosition || selectedPosition > lastVisibleItemPosition) {
            layoutManager.scrollToPosition(selectedPosition);
            step1++;
            if (step1 > 10) {
                step1 = 0;
                return;
            }
            ViewCompat.postOnAnimation(this, new Runnable() {
                @Override
                public void run() {
                    autoScrollToSelectedPosition(smooth, navFocusItemOffsetListener);
                }
            });
            return;
        }
        View selectedView = layoutManager.findViewByPosition(selectedPosition);
        if (selectedView != null && navFocusItemOffsetListener != null) {
            if (smooth) {
                // E.g. nav width 1000 and item width 200 at left 700 with a centering listener:
                // offset 400, so it scrolls 300 and the item ends at left 400.
                smoothScrollBy(selectedView.getLeft() - navFocusItemOffsetListener.getFocusItemOffset(selectedView, this), 0);
            } else {
                scrollBy(selectedView.getLeft() - navFocusItemOffsetListener.getFocusItemOffset(selectedView, this), 0);
            }
        }
    }

    private int step1 = 0;

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        navAdapter.selectedPosition = selectedPosition;
    }

    public final void replaceDataByPosition(int position, NavItemData navItemData) {
        // Out-of-range positions are ignored; unlike setData, a null item can be stored here.
        if (position < navAdapter.navItemData.size() && position >= 0) {
            navAdapter.navItemData.set(position, navItemData);
            navAdapter.notifyItemChanged(position);
        }
    }

    /**
     * Invalid positions are ignored; selectedPosition is left unchanged even though later items
     * shift down by one.
     */
    public final void removeDataByPosition(int afterPosition) {
        if (NavUtils.isValidPosition(navAdapter.navItemData, afterPosition)) {
            navAdapter.navItemData.remove(afterPosition);
            navAdapter.notifyItemRemoved(afterPosition);
        }
    }

    /**
     * 移动 {@param nowPosition} 到 {@param afterPosition}
     *
     * @param nowPosition   移动前位置
     * @param afterPosition 移动后位置
     */
    public final void removeData(int nowPosition, int afterPosition) {
        if (nowPosition == afterPosition) {
            return;
        }
        boolean isNowPositionValide = NavUtils.isValidPosition(navAdapter.navItemData, nowPosition);
        boolean isAfterPositionValide = NavUtils.isValidPosition(navAdapter.navItemData, afterPosition);
        if (!isNowPositionValide || !isAfterPositionValide) {
            return;
        }
        // Both positions were checked against the old size, so after the removal afterPosition is
        // at most the new size and min keeps it; e.g. [a,b,c,d] moving 0 to 3 gives [b,c,d,a].
        navAdapter.navItemData.add(Math.min(afterPosition, navAdapter.navItemData.size()), navAdapter.navItemData.remove(nowPosition));
        navAdapter.notifyItemMoved(nowPosition, afterPosition);

    }

    /**
     * Returns the adapter's own list, not a copy, so direct edits reach the adapter without any
     * notify call.
     */
    public ArrayList<NavItemData> getNavData() {
        return navAdapter.navItemData;
    }

    public final NavItemData getNavItemDataByPosition(int position) {
        return navAdapter.getItemData(position);
    }

    @Override
    public void onChildAttachedToWindow(@NonNull View child) {
        int childPosition = getChildAdapterPosition(child);
        RecyclerView.ViewHolder viewHolder = getChildViewHolder(child);
        if (viewHolder instanceof NavViewHolder) {
            NavViewHolder navViewHolder = (NavViewHolder) viewHolder;
            // Each child that attaches to the window is told afresh whether it holds the selected
            // position.
            if (childPosition != getSelectedPosition()) {
                navViewHolder.onSelect(false, getSelectedPosition(), RecyclerNav.this);
            } else {
                navViewHolder.onSelect(true, getSelectedPosition(), RecyclerNav.this);
            }
        }
    }

    public interface NavItemClickListener {
        void onNavItemClick(int position, NavItemData itemData, View itemView);
    }

    public void setOnNavItemClickListener(NavItemClickListener navItemClickListener) {
        this.navAdapter.navItemClickListener = navItemClickListener;
    }

    public NavAdapter getNavAdapter() {
        return navAdapter;
    }
}
