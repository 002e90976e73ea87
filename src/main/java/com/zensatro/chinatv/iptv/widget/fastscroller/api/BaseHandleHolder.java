/*
 * Holds the fast-scroll handle view plus the touch and touch-moving flags that AbsFastScroller
 * sets during drags and list scrolls.
 */
package com.zensatro.chinatv.iptv.widget.fastscroller.api;

import android.view.View;

public abstract class BaseHandleHolder {

    /**
     * 本内容View
     */
    private View rootView;

    /**
     * 手指是否在屏幕上
     */
    private boolean isTouched = false;

    /**
     * 手指屏幕是否在移动
     */
    private boolean isTouchMoving = false;

    /**
     * rootView is the descendant found by handleId, not the view passed in, and it is null if no
     * view has that id.
     */
    public BaseHandleHolder(View rootView,int handleId){
        this.rootView = rootView.findViewById(handleId);
    }

    public View getRootView() {
        return rootView;
    }

    public boolean isTouched() {
        return isTouched;
    }

    public void setTouched(boolean touched) {
        isTouched = touched;
    }

    public boolean isTouchMoving() {
        return isTouchMoving;
    }

    public void setTouchMoving(boolean touchMoving) {
        isTouchMoving = touchMoving;
    }

}
