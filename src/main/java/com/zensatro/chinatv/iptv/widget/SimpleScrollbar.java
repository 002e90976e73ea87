/*
 * Draws a rounded track and a thumb. The thumb's share of the width equals the list's visible
 * share of its horizontal scroll range, and its place follows the scroll offset. bindRecyclerView
 * hooks the list's scroll and layout changes to update, which stores both ratios, hides the bar
 * when everything fits, and redraws.
 */
package com.zensatro.chinatv.iptv.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A thin horizontal scrollbar under a horizontal list: the thumb's length and place follow the
 * bound RecyclerView's scroll range and offset.
 */
public class SimpleScrollbar extends View {
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float thumbRatio = 1f;
    private float offsetRatio = 0f;

    public SimpleScrollbar(Context context) {
        this(context, null);
    }

    public SimpleScrollbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setColor(Color.parseColor("#33FFFFFF"));
        thumbPaint.setColor(Color.parseColor("#FF8032"));
    }

    public void bindRecyclerView(RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                update(rv);
            }
        });
        // Layout changes such as new data alter the range without any scroll event.
        recyclerView.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> update(recyclerView));
    }

    private void update(RecyclerView rv) {
        int range = rv.computeHorizontalScrollRange();
        int extent = rv.computeHorizontalScrollExtent();
        int offset = rv.computeHorizontalScrollOffset();
        // E.g. extent 300 over range 1200 gives a thumb a quarter of the bar's width.
        thumbRatio = range <= 0 ? 1f : Math.min(1f, extent * 1f / range);
        // Offset as a fraction of the scrollable distance: offset 450, range 1200 and extent 300
        // give 0.5, so the thumb sits centred.
        offsetRatio = range <= extent ? 0f : offset * 1f / (range - extent);
        // INVISIBLE keeps the bar's space, so the layout does not shift when it appears.
        setVisibility(thumbRatio >= 1f ? INVISIBLE : VISIBLE);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getHeight() / 2f;
        rect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(rect, radius, radius, trackPaint);
        float thumb = getWidth() * thumbRatio;
        // The thumb moves only across the width it does not cover, so at ratio 1 its right edge
        // meets the track's end.
        float left = (getWidth() - thumb) * offsetRatio;
        rect.set(left, 0, left + thumb, getHeight());
        canvas.drawRoundRect(rect, radius, radius, thumbPaint);
    }
}
