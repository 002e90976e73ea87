/*
 * Pull-to-refresh header for the SmartRefreshLayout library that shows nothing but a centered
 * indeterminate ProgressBar tinted from a color resource. Each constructor calls initView, which
 * adds the bar sized in dp through SmartUtil and sets a minimum height. The layout calls it
 * through the RefreshHeader callbacks. Apart from the view, the Translate spinner style, a 500 ms
 * finish delay and a refusal of horizontal drag, those callbacks do nothing, so the header looks
 * the same while pulling, releasing and refreshing.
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
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.util.SmartUtil;
import com.scwang.smart.refresh.layout.constant.RefreshState;

/**
 * 自定义头布局
 */
public class CircleHeader extends LinearLayout implements RefreshHeader {

    private ProgressBar progressBar;

    /**
     * Annotated for API 29 (Q) like initView, so lint asks code that creates the header to check
     * for that level.
     */
    @RequiresApi(api = Build.VERSION_CODES.Q)
    public CircleHeader(Context context) {
        super(context);
        initView(context);
    }

    @RequiresApi(api =  Build.VERSION_CODES.Q)
    public CircleHeader(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    @RequiresApi(api =  Build.VERSION_CODES.Q)
    public CircleHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @RequiresApi(api =  Build.VERSION_CODES.Q)
    private void initView(Context context) {
        setGravity(Gravity.CENTER);
        // 创建 ProgressBar
        progressBar = new ProgressBar(context);
        // The color comes from Resources.getColorStateList without a theme and sets the
        // indeterminate tint of the spinning circle.
        progressBar.setIndeterminateTintList(getResources().getColorStateList(R.color.color_FF8032));
        // 设置 ProgressBar 的宽高
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                SmartUtil.dp2px(20),
                SmartUtil.dp2px(20)
        );
        // Bar is 20 by 20 via SmartUtil.dp2px, and the header keeps a minimum height of 60
        // through the same call.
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
        // Translate moves the header down with the content as the user pulls, instead of leaving
        // it fixed behind the content.
        return com.scwang.smart.refresh.layout.constant.SpinnerStyle.Translate;
    }

    @SuppressLint("RestrictedApi")
    @RequiresApi(api = Build.VERSION_CODES.Q)
    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight) {
    }

    @SuppressLint("RestrictedApi")
    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean isSuccess) {
        // The value is the delay in milliseconds the layout waits after refreshing ends before it
        // hides the header; isSuccess has no effect on it.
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
        // Every state falls to default and returns, so no state change alters the header.
        switch (newState) {
            default:
                return;
        }
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {
        //水平拖动的方法
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;//不支持左右拖动
    }

    @SuppressLint("RestrictedApi")
    public boolean autoOpen(int duration, float dragRate, boolean animationOnly) {
        // Not an override of RefreshHeader; it returns false and does no automatic opening.
        return false;
    }


    @SuppressLint("RestrictedApi")
    @Override
    public void setPrimaryColors(@ColorInt int... colors) {
    }

}
