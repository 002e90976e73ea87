/*
 * A vertical fast-scroll bar paired with a RecyclerView. A scroll listener moves the handle to
 * match the list's position, and dragging the handle scrolls the list to a matching item.
 * Subclasses supply the layout and a BaseHandleHolder that wraps the handle view and receives the
 * touch and touch-moving flags. The handle's Y is kept between handleOffset and mHeight minus the
 * handle height, and lastHandleY remembers the last placement. isTouched switches the bar between
 * following the list and following the finger. Nothing moves until setRecyclerView is called, and
 * mHeight stays 0 until the first onSizeChanged.
 */
package com.zensatro.chinatv.iptv.widget.fastscroller.api;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.zensatro.chinatv.iptv.widget.fastscroller.FastScrollerListener;

/**
 * 快速滚动条抽象类
 */
public abstract class AbsFastScroller extends LinearLayout {

    /**
     * 控件高度
     */
    private int mHeight;

    /**
     * 手指是否在屏幕上
     */
    protected boolean isTouched = false;

    /**
     * 轨道RecyclerView
     */
    private RecyclerView mTrackRecyclerView;

    /**
     * 轨道RecyclerView滚动事件监听器
     */
    private final RecyclerView.OnScrollListener mTrackScrollListener = new TrackRecyclerViewScrollListener();

    /**
     * 相对于父元素最上和最下的距离
     */
    private int handleOffset = 0;
    /**
     * 上次滑块的Y坐标
     */
    private int lastHandleY = 0;

    public AbsFastScroller(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * 初始化
     * @param context 上下文
     */
    private void init(Context context) {
        //设置排列方式
        setOrientation(LinearLayout.HORIZONTAL);
        //关闭View超出部分的裁剪
        setClipChildren(false);

        // getScrollerLayoutID runs here, inside the superclass constructor and before any subclass
        // field initializers, so implementations should return a constant. The inflated children
        // are attached directly to this layout.
        LayoutInflater.from(context).inflate(this.getScrollerLayoutID(),this,true);
    }

    /**
     * 关联轨道类RecyclerView，该方法内部使用使用OnScrollListener监听轨道滑动事件
     * @param trackRecyclerView：轨道：RecyclerView
     */
    public void setRecyclerView(RecyclerView trackRecyclerView){
        // Detach the single listener instance from any earlier list so it never drives the handle
        // from two lists. The new list must not be null, because the listener is added to it
        // directly.
        if (mTrackRecyclerView != null) {
            mTrackRecyclerView.removeOnScrollListener(mTrackScrollListener);
        }
        mTrackRecyclerView = trackRecyclerView;

        trackRecyclerView.addOnScrollListener(mTrackScrollListener);
    }

    /**
     * 自定义监听器，监听轨道类RecyclerView的滚动
     * 内部可以对滚动状态进行统一处理
     * 子类也可以复写这两个方法自己写业务逻辑
     */
    private class TrackRecyclerViewScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            AbsFastScroller.this.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            //滚动进度
            float progress = 0;
            //轨道RecyclerView的第一个Item下标
            int firstItemIndex = mTrackRecyclerView.getChildLayoutPosition(mTrackRecyclerView.getChildAt(0));
            //轨道RecyclerView的第一个Item下标加上显示条目数（本方法主要用于横向布局），实际就是轨道最后一个Item的下标，不准确
            int lastItemIndex = firstItemIndex + mTrackRecyclerView.getChildCount();
            //轨道RecyclerView本身的Item总条数
            int itemCount = mTrackRecyclerView.getAdapter() == null ? 0 : mTrackRecyclerView.getAdapter().getItemCount();

            //初始是0，当前不是顶部
            if (firstItemIndex != 0) {
                //如果轨道RecyclerView的第一个Item下标加上显示条目数（本方法主要用于横向布局），等于轨道RecyclerView本身的Item总条数，说明当前在底部
                if (lastItemIndex == itemCount) {
                    // At the bottom, progress equals itemCount, so percent below becomes 1. For
                    // example, first index 45 plus 5 visible children equals 50 items.
                    progress = itemCount;
                } else {
                    // Between the ends, the first index is scaled by itemCount over the number of
                    // items that can come first. For example, first 10 with 5 visible of 50 items
                    // gives 10*50/45 ≈ 11.1, so percent ≈ 0.22.
                    progress = (float) (firstItemIndex * itemCount) / (itemCount - mTrackRecyclerView.getChildCount());
                }
            }

            // percent is 0 at the top and 1 at the bottom. It is multiplied by the free track
            // height (mHeight minus the handle height) to get the handle target.
            float percent = progress / itemCount;
            // Outside a drag, the handle follows the list. verticalScroll uses this percent-based
            // y only when dy is 0; otherwise it derives the position from the list's scroll
            // offset.
            if (!isTouched) {
                //非触摸状态，将快速条移动到对应位置
                verticalScroll((mHeight - getHandle().getRootView().getHeight()) * percent, dy);
            } else {
                // While the finger holds the handle, the list's own scrolling must not move the
                // handle, so only the holder's moving flag is set.
                getHandle().setTouchMoving(true);
            }

            AbsFastScroller.this.onScrolled(recyclerView, dx, dy);
        }
    }

    public void setFastScrollListener(FastScrollerListener fastScrollListener){
        this.mFastScrollListener = fastScrollListener;
    }

    /**
     * 监听高度变化，其实是给{@link #mHeight}赋值
     * @param w Current width of this view.
     * @param h Current height of this view.
     * @param oldw Old width of this view.
     * @param oldh Old height of this view.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // mHeight bounds the handle's travel and is the divisor in setRecyclerViewPosition. It is
        // 0 until the view is first laid out.
        mHeight = h;
    }

    /**
     * 这个方法如果不复写，快速条只会在用户直接点击轨道RecyclerView的时候才会移动到点击坐标处
     * 如果要实现用户拖动快速条跟随手指移动，需要执行本方法
     * @param event The motion event being received.
     * @return 是否消费本次事件
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //触摸手势的动作
        int actionMark = event.getActionMasked();
        //相对于控件最上面的距离
        float touchY = event.getY();
        //获取handle
        BaseHandleHolder handleHolder = getHandle();

        switch (actionMark) {
            // Returning true on ACTION_DOWN makes this view receive the rest of the gesture, and
            // returning false gives it up, so a drag can only start on the handle.
            case MotionEvent.ACTION_DOWN:
                isTouched = true;

                if (handleHolder!=null){
                    //获取本Handle的Y坐标
                    //因为要保证手指一定点击在Handle上，才可以触发拖动
                    float rootViewX = handleHolder.getRootView().getY();
                    //Handle高度
                    float rootViewXWidth = handleHolder.getRootView().getHeight();

                    //如果点击的Y轴小于Handle的Y坐标，或者大于Handle的底部 说明点击时没有点击到本Handle
                    if (touchY<rootViewX || touchY>(rootViewX + rootViewXWidth)){
                        // For example, with the handle at Y 200 and height 100, a touch at 250
                        // starts a drag, while one at 350 is refused and both flags are cleared.
                        isTouched = false;
                        handleHolder.setTouched(false);
                        return false;
                    }

                    //点击到本Handle之后，进入快速条拖动模式
                    handleHolder.setTouched(isTouched);
                    return true;
                }

                // Without a handle holder the gesture is not taken.
                return false;
            // Passing dy 0 selects the clamped, finger-following path of verticalScroll. The list
            // is then positioned from the same finger Y.
            case MotionEvent.ACTION_MOVE:

                //手指移动，带动快速滚动条一起移动，并且手指的移动距离参考类型为Y轴
                verticalScroll(touchY, 0);

                //再根据滚动条Y坐标设置轨道RecyclerView的滚动相对位置
                setRecyclerViewPosition(touchY);

                break;
            case MotionEvent.ACTION_UP:
            // Up and cancel both end the drag, which lets list scrolling move the handle again.
            case MotionEvent.ACTION_CANCEL:
                isTouched = false;

                if (handleHolder!=null){
                    handleHolder.setTouched(false);
                }
                break;
        }

        // Move, up, cancel and any other action still go on to LinearLayout's default handling.
        return super.onTouchEvent(event);
    }

    /**
     * 计算范围距离
     * @param minValue 最小距离
     * @param maxValue 最大距离
     * @param value 真实距离
     * @return       计算后的距离
     */
    private int computeDistance(int minValue,int maxValue,int value){
        // Clamps value into [minValue, maxValue]. For example, (0, 99, 100) gives 99 and (0, 99,
        // -5) gives 0. If minValue exceeds maxValue, the result is maxValue.
        return Math.min(Math.max(minValue, value), maxValue);
    }

    /**
     * 调整滚动条Y坐标
     *
     * @param y       滚动条Y坐标
     * @param dy      手指移动（上/下） 距离
     */
    public void verticalScroll(float y, float dy) {

        // Without an attached list, the handle stays where it is.
        if (mTrackRecyclerView != null) {

            //获取handle的高度
            int handleHeight = getHandle().getRootView().getHeight();

            // dy 0 covers finger drags and list callbacks with no vertical movement. On this path
            // the handle goes straight to y, clamped to the track.
            if (dy==0){
                //手动点击，执行此步骤
                //相对于内部控件用户拖动的距离
                float newHandleY = computeDistance(handleOffset,mHeight - handleHeight,(int) y);

                //手动触摸滑动，这个时候应该使用手指随时操作的位置
                getHandle().getRootView().setY(newHandleY);
                //把本次调整的位置记为上次位置，直接用Y坐标填充
                lastHandleY = (int) newHandleY;
                return;
            }

            //获取轨道滑动后需要定位数据界面的Y坐标
            float newRecyclerHandle = mTrackRecyclerView.computeVerticalScrollOffset()
                    / (float) (mTrackRecyclerView.computeVerticalScrollRange() - mTrackRecyclerView.computeVerticalScrollExtent())
                    *(mHeight - handleHeight);
            //坐标转成整型
            int rvYCoord = (int) newRecyclerHandle;

            //这一步为了限制一下，防止超出父元素范围
            //计算真正滚动位置的距离
            rvYCoord =  computeDistance(handleOffset,mHeight - handleHeight,rvYCoord);

            // The list's scroll offset over its scrollable distance gives a fraction, which is
            // scaled to the free track. For example, offset 500, range 3000, extent 1000, mHeight
            // 1000 and a 100-pixel handle give 0.25 * 900 = 225. The y argument is not used on
            // this path. Scrolling down keeps the handle from moving above lastHandleY, and
            // scrolling up keeps it from moving below, so the handle only moves with the scroll
            // direction.
            if (dy>0){
                rvYCoord = Math.max(rvYCoord, lastHandleY);
                getHandle().getRootView().setY(rvYCoord);
            }else if (dy<0){
                rvYCoord = Math.min(rvYCoord, lastHandleY);
                getHandle().getRootView().setY(rvYCoord);
            }

            // Both paths record the placement here, so the next directional check compares against
            // it.
            lastHandleY = rvYCoord;

        }

    }

    /**
     * handleOffset is only the lower bound of the handle's Y; the upper bound stays mHeight minus
     * the handle height.
     */
    public void setHandleOffset(int startPosition){
        this.handleOffset = startPosition;
    }

    /**
     * 根据滚动条Y坐标设置轨道RecyclerView的滚动相对位置
     *
     * @param y          滚动条Y坐标
     */
    public void setRecyclerViewPosition(float y) {
        // Both a list and an adapter are needed; otherwise nothing scrolls.
        if (mTrackRecyclerView != null && mTrackRecyclerView.getAdapter() != null) {
            //轨道RecyclerView本身的Item总条数
            int itemCount = mTrackRecyclerView.getAdapter().getItemCount();
            //滚动比例
            float proportion = 0 ;

            //如果现在滚动条处于顶部，那么比例为0
            if (getHandle().getRootView().getY() != 0){
                //滑块移动到最下端位置
                if (getHandle().getRootView().getY() + getHandle().getRootView().getHeight() >= mHeight -2){
                    // A handle Y of exactly 0 maps to the first item, and a handle bottom within 2
                    // px of the track end maps to 1. Between them, the raw finger y over mHeight
                    // is used. For example, with 100 items, 1 gives position 100, clamped to 99,
                    // and y 250 over mHeight 1000 gives 0.25, so position 25.
                    proportion = 1;
                }else {
                    //手指位置占控件高度的比例
                    proportion = y / mHeight;
                }
            }

            //下标从0开始，所以要 -1
            mTrackRecyclerView.scrollToPosition(computeDistance(0,itemCount - 1,(int) (itemCount * proportion)));

        }

    }

    /**
     * 获取轨道RecyclerView
     * @return  轨道RecyclerView
     */
    public RecyclerView getRecyclerView(){
        return this.mTrackRecyclerView;
    }

    /**
     * 获取自定义滚动快速条布局ID
     * @return 布局ID
     */
    public abstract int getScrollerLayoutID();

    /**
     * 获取自定义滚动快速条布局内部自定义View中可以方便控制本View的方法
     * @return 自定义View
     */
    public abstract BaseHandleHolder getHandle();

    /**
     * 监听轨道类RecyclerView滚动状态变化
     * @param recyclerView 轨道RecyclerView
     * @param newState     新的滚动状态
     */
    public abstract void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState);


    /**
     * 监听轨道类RecyclerView滚动
     * @param recyclerView  轨道RecyclerView
     * @param dx            水平滚动距离
     * @param dy            垂直滚动距离
     */
    public abstract void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy);

    /**
     * 快速滚动条 跟随轨道滚动的状态监听器
     */
    protected FastScrollerListener mFastScrollListener;

}
