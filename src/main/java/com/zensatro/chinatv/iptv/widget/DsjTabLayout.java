/*
 * Extends FlycoTabLayout's SlidingTabLayout only to accept the listener type named in
 * setOnTabSelectListener, adapting it to the library's own listener.
 */
package com.zensatro.chinatv.iptv.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.flyco.tablayout.SlidingTabLayout;

/**
 * The app's sliding tab strip (FlycoTabLayout's SlidingTabLayout), reporting to the app's own
 * OnTabSelectListener.
 */
public class DsjTabLayout extends SlidingTabLayout {

    public DsjTabLayout(Context context) {
        super(context);
    }

    public DsjTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DsjTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnTabSelectListener(final OnTabSelectListener listener) {
        // A null listener clears the library listener; otherwise both the select and reselect
        // callbacks are forwarded with the same position.
        super.setOnTabSelectListener(listener == null ? null : new com.flyco.tablayout.listener.OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                listener.onTabSelect(position);
            }

            @Override
            public void onTabReselect(int position) {
                listener.onTabReselect(position);
            }
        });
    }
}
