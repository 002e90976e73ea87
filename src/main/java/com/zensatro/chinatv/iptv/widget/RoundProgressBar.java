/*
 * Circular progress ring drawn as a full background circle in mBgColor with a front arc in mColor.
 * The arc starts at twelve o'clock and sweeps clockwise in proportion to progress out of mMax.
 * Radius, colours, stroke width and initial progress come from XML attributes with defaults. Under
 * wrap_content the view measures to the ring's diameter plus padding.
 */
package com.zensatro.chinatv.iptv.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.mob.app.streamflixtv.brave.retreat.R;

/**
 * 圆形进度条
 */

public class RoundProgressBar extends View {

    private int mRadius;//半径
    private int mColor;
    private int mBgColor;
    private Paint mBackPaint;
    private Paint mFrontPaint;
    private float mLineWidth;
    private int mProgress;
    /**
     * There is no setter, so the ring always treats 100 as full progress.
     */
    private int mMax = 100;
    private RectF mRect;

    public RoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RoundProgressBar);
        // The default radius is 30 dp in pixels. The cast truncates any fractional pixel, and the
        // same cast is applied to the stroke width below.
        mRadius = (int) ta.getDimension(R.styleable.RoundProgressBar_roundProgressRadius, dp2px(30));
        mColor = ta.getColor(R.styleable.RoundProgressBar_roundProgressColor, Color.RED);
        mBgColor = ta.getColor(R.styleable.RoundProgressBar_roundProgressBgColor, Color.RED);
        mLineWidth = (int) ta.getDimension(R.styleable.RoundProgressBar_roundProgressLineWidth, dp2px(3));
        // With no attribute, a new ring shows 30 of 100, not an empty ring.
        mProgress = ta.getInt(R.styleable.RoundProgressBar_roundProgress, 30);
        ta.recycle();

        init();
    }

    /**
     * Converts using the display density. At a density of 2, dp2px(30) returns 60 px.
     */
    private float dp2px(int dpVal) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dpVal, getResources().getDisplayMetrics());
    }

    private void init() {
        mBackPaint = new Paint();
        // mBackPaint takes mBgColor and strokes the full circle; mFrontPaint takes mColor and
        // strokes the progress arc.
        mBackPaint.setColor(mBgColor);
        mBackPaint.setAntiAlias(true);//消除锯齿
        mBackPaint.setStyle(Paint.Style.STROKE);//不填充
        mBackPaint.setStrokeWidth(mLineWidth);

        mFrontPaint = new Paint();
        mFrontPaint.setColor(mColor);
        mFrontPaint.setAntiAlias(true);//消除锯齿
        mFrontPaint.setStyle(Paint.Style.STROKE);//不填充
        mFrontPaint.setStrokeWidth(mLineWidth);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthResult = 0;
        if (widthMode == MeasureSpec.EXACTLY) {
            //当我们将控件的layout_width或layout_height指定为具体数值时如andorid:layout_width="50dp" 或是FILL_PARENT,都是控件大小已经确定的情况,都为EXACTLY
            widthResult = widthSize;
        } else {
            //当控件的layout_width或layout_height指定为WRAP_CONTENT中，那么我们需要按照逻辑计算我们的高宽，
            //再在最后与父控件给的最大值中算出最小值。(注意：宽高分别处理)
            //在重写该方法之后，我们可以重新在测量方法中处理warp_content的情况：否则warp_content和macth_parent将产生歧义
            //getPaddingLeft()为继承的属性
            widthResult = measureWidth() + getPaddingLeft() + getPaddingRight();
            // Under AT_MOST the diameter plus padding is capped at the parent's limit. Under
            // UNSPECIFIED it is used as is.
            if (widthMode == MeasureSpec.AT_MOST) {
                widthResult = Math.min(widthResult, widthSize);
            }
        }

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightResult = 0;
        if (heightMode == MeasureSpec.EXACTLY) {
            heightResult = heightSize;
        } else {
            heightResult = measureHeight() + getPaddingTop() + getPaddingBottom();
            if (heightMode == MeasureSpec.AT_MOST) {
                heightResult = Math.min(heightResult, heightSize);
            }
        }
        setMeasuredDimension(widthResult, heightResult);
    }

    private int measureHeight() {
        return mRadius * 2;
    }

    private int measureWidth() {
        return mRadius * 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        initRect();

        // Despite the names, these are the full width and height. The center is found by halving
        // them, with integer division, in drawCircle.
        int centerX = getWidth();
        int centerY = getHeight();
        // The sweep angle is progress over max times 360. Progress 30 gives 108 degrees and 100
        // gives a full 360. No clamping is done here.
        float endAngle = mProgress * 1f / mMax * 360;
        canvas.drawCircle(centerX / 2, centerY / 2, mRadius, mBackPaint);
        // An angle of -90 puts the start at the top, and a positive sweep runs clockwise.
        canvas.drawArc(mRect, -90, endAngle, false, mFrontPaint);
    }

    /**
     * The arc bounds are computed once, on the first draw, and then kept. For a 200×200 view with
     * radius 60 they are 40, 40, 160, 160, a square around the same center the circle uses.
     */
    private void initRect() {
        int centerX = getWidth();
        int centerY = getHeight();
        if (mRect == null) {
            mRect = new RectF();
            int margin = mRadius * 2;
            int left = (centerX - margin) / 2;
            int top = (centerY - margin) / 2;
            int right = left + margin;
            int bottom = top + margin;
            mRect.set(left, top, right, bottom);
        }
    }

    /**
     * Only stores the value and requests a redraw, so any int is accepted.
     */
    public void setProgress(int progress) {
        mProgress = progress;
        invalidate();
    }

    public int getProgress() {
        return mProgress;
    }
}
