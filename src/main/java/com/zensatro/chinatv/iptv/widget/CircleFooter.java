/*
 * Load-more footer for the SmartRefreshLayout library that shows nothing but a centered
 * indeterminate ProgressBar tinted from a color resource. Every constructor calls initView, which
 * builds the bar and sets its size with dp values converted by SmartUtil. The layout drives the
 * footer through the RefreshFooter callbacks. Most of those are empty, so the bar spins whatever
 * the drag, state or no-more-data flag. The footer only supplies its own view, the Translate
 * spinner style, a 500 ms finish delay and a refusal of horizontal drag.
 */
package com.zensatro.chinatv.iptv.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.mob.app.streamflixtv.brave.retreat.R;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.util.SmartUtil;
import com.scwang.smart.refresh.layout.constant.RefreshState;

public class CircleFooter extends LinearLayout implements RefreshFooter {

    private ProgressBar progressBar;

    /**
     * Marked for API 29 (Q) like initView, so lint asks callers of each constructor to check for
     * that level as well.
     */
    @RequiresApi(api = Build.VERSION_CODES.Q)
    public CircleFooter(Context context) {
        super(context);
        initView(context);
    }

    @RequiresApi(api =  Build.VERSION_CODES.Q)
    public CircleFooter(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    @RequiresApi(api =  Build.VERSION_CODES.Q)
    public CircleFooter(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @RequiresApi(api =  Build.VERSION_CODES.Q)
    private void initView(Context context) {
        setGravity(Gravity.CENTER);
        // 创建 ProgressBar
        progressBar = new ProgressBar(context);
        // Uses Resources.getColorStateList without a theme, and the indeterminate tint colors the
        // spinning circle.
        progressBar.setIndeterminateTintList(getResources().getColorStateList(R.color.color_FF8032));
        // 设置 ProgressBar 的宽高
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                SmartUtil.dp2px(20),
                SmartUtil.dp2px(20)
        );
        // The bar is sized 20 by 20 through SmartUtil.dp2px; the footer's minimum height, set
        // next, uses 60 the same way.
        addView(progressBar, params);
        setMinimumHeight(SmartUtil.dp2px(60));
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @NonNull
    @Override
    public com.scwang.smart.refresh.layout.constant.SpinnerStyle getSpinnerStyle() {
        // With the Translate style the footer moves together with the content as it is dragged
        // into view.
        return com.scwang.smart.refresh.layout.constant.SpinnerStyle.Translate;
    }

    @SuppressLint("RestrictedApi")
    @RequiresApi(api = Build.VERSION_CODES.Q)
    @Override
    public void onStartAnimator(RefreshLayout layout, int height, int maxDragHeight) {
    }

    @SuppressLint("RestrictedApi")
    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        // The returned number is how many milliseconds the layout waits before closing the footer
        // once loading ends.
        return 500;//加载结束或失败
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {

    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {

    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        // No state has a case: every value reaches default and returns, so the footer looks the
        // same in every refresh state.
        switch (newState) {
            default:
                return;
        }
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;//不支持左右拖动
    }

    @SuppressLint("RestrictedApi")
    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        // Returning true tells the layout the footer accepted the no-more-data flag, though
        // nothing visible changes.
        return true;
    }

    @SuppressLint("RestrictedApi")
    public boolean autoOpen(int duration, float dragRate, boolean animationOnly) {
        return false;
    }


    @SuppressLint("RestrictedApi")
    @Override
    public void setPrimaryColors(@ColorInt int... colors) {
    }

}
