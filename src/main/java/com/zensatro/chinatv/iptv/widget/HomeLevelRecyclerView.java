/*
 * A RecyclerView that keeps up to six off-screen item views cached and halts any scrolling when
 * the shared TouchDownDispatcher signals a touch. It registers with the dispatcher when attached
 * to a window and removes itself on detach, so only an attached list responds.
 */
package com.zensatro.chinatv.iptv.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zensatro.chinatv.iptv.listener.TouchDownDispatcher;
import com.zensatro.chinatv.iptv.listener.TouchDownListener;

public class HomeLevelRecyclerView extends RecyclerView implements TouchDownListener {

    public HomeLevelRecyclerView(@NonNull Context context) {
        super(context);
        init();
    }

    public HomeLevelRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HomeLevelRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        setItemViewCacheSize(6);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        TouchDownDispatcher.INSTANCE.removeListener(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        TouchDownDispatcher.INSTANCE.addListener(this);
    }

    @Override
    public void onTouchDown() {
        // Stops both the list's own scroll or fling and any non-touch nested scroll, so a fling
        // passed on to a nested-scroll parent also ends.
        stopFling();
    }

    private void stopFling() {
        stopScroll();
        stopNestedScroll(ViewCompat.TYPE_NON_TOUCH);
    }
}
