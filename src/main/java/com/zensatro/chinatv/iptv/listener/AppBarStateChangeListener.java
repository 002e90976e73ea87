/*
 * Turns an AppBarLayout's raw vertical offsets into three states: expanded, collapsed and in
 * between. It reports each offset and reports only state changes. It keeps the last state in a
 * field, so one instance should observe one app bar.
 */
package com.zensatro.chinatv.iptv.listener;

import com.google.android.material.appbar.AppBarLayout;

public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {

    public enum State {
        /*展开*/
        EXPANDED,
        /*折叠*/
        COLLAPSED,
        /*两者之间*/
        IDLE
    }

    /**
     * Starting at IDLE means a first offset that falls in between fires no state callback.
     */
    private State currentState = State.IDLE;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        // onOffset is called for every offset, before any state change is reported.
        onOffset(i);
        if (i == 0) {
            if (currentState != State.EXPANDED) {
                onStateChanged(appBarLayout, State.EXPANDED);
            }
            currentState = State.EXPANDED;
        } else if (Math.abs(i) >= appBarLayout.getTotalScrollRange()) {
            if (currentState != State.COLLAPSED) {
                onStateChanged(appBarLayout, State.COLLAPSED);
            }
            currentState = State.COLLAPSED;
        } else {
            if (currentState != State.IDLE) {
                onStateChanged(appBarLayout, State.IDLE);
            }
            currentState = State.IDLE;
        }
    }

    /**
     * 展开和折叠偏移量回调
     *
     * @param i
     */
    public abstract void onOffset(int i);

    /**
     * 展开折叠状态改变回调
     *
     * @param appBarLayout
     * @param state
     */
    public abstract void onStateChanged(AppBarLayout appBarLayout, State state);
}
