/*
 * Turns each animation frame into a horizontal scroll step of a RecyclerNav: every visible
 * NavViewHolder first gets the animated fraction, then the target item is scrolled toward its
 * focus offset, and the fraction is reported to a state listener. The nav, item view and state
 * listener are held weakly; a collected nav or view skips the scroll, but the fraction is still
 * reported.
 */
package com.zensatro.chinatv.iptv.widget.tab;

import android.animation.ValueAnimator;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;

public class NavAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    private WeakReference<RecyclerNav> recyclerNavWeakRef = null;
    private WeakReference<View> viewWeakRef = null;
    private WeakReference<RecyclerNav.NavAnimationStateListener> navAnimationStateListenerRef = null;
    private RecyclerNav.NavFocusItemOffsetListener navFocusItemOffsetListener = null;
    private int position;

    public NavAnimatorUpdateListener(RecyclerNav recyclerNav, View view, RecyclerNav.NavFocusItemOffsetListener navFocusItemOffsetListener, int position, RecyclerNav.NavAnimationStateListener navAnimationStateListener) {
        recyclerNavWeakRef = new WeakReference<>(recyclerNav);
        viewWeakRef = new WeakReference<>(view);
        // A null offset listener falls back to NavDefaultFocusItemOffsetListener, whose default
        // gravity centers the item.
        this.navFocusItemOffsetListener = navFocusItemOffsetListener != null ? navFocusItemOffsetListener : new NavDefaultFocusItemOffsetListener();
        this.position = position;
        navAnimationStateListenerRef = new WeakReference<>(navAnimationStateListener);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float fraction = animation.getAnimatedFraction();
        RecyclerNav nav = recyclerNavWeakRef == null || recyclerNavWeakRef.get() == null ? null : recyclerNavWeakRef.get();
        View view = viewWeakRef == null || viewWeakRef.get() == null ? null : viewWeakRef.get();
        RecyclerNav.NavAnimationStateListener animListener = navAnimationStateListenerRef == null || navAnimationStateListenerRef.get() == null ? null : navAnimationStateListenerRef.get();
        if (nav != null && view != null) {
            // Every child holder is cast to NavViewHolder, so the adapter must only create
            // NavViewHolder subclasses.
            for (int viewCount = 0; viewCount < nav.getChildCount(); viewCount++) {
                View childView = nav.getChildAt(viewCount);
                RecyclerView.ViewHolder viewViewHolder = nav.getChildViewHolder(childView);
                NavViewHolder navViewHolder = (NavViewHolder) viewViewHolder;
                navViewHolder.onAnim(fraction, position, nav);
            }
            // The gap is re-read each frame after earlier scrolls; e.g. a 100 px gap scrolls 10 at
            // fraction 0.1, then 27 of the remaining 90 at 0.3, and the frame at fraction 1 closes
            // whatever is left.
            nav.scrollBy((int) ((view.getLeft() - navFocusItemOffsetListener.getFocusItemOffset(view, nav) - 0) * fraction + 0), 0);
        }
        if (animListener != null) {
            animListener.onScrollAnimFraction(position, fraction);
        }
    }


}
