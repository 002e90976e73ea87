/*
 * Arranges children in rows like words in a paragraph: each goes right of the previous one, and a
 * new row starts when it would pass the content width. onMeasure and onLayout walk the children
 * with the same wrapping rule. The first sizes the group; the second places the children and, with
 * the line limit on, marks those past the second row GONE. Margins count as part of each child's
 * size, which is why the class supplies its own MarginLayoutParams.
 */
package com.zensatro.chinatv.iptv.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays children left to right and wraps to a new line when a row is full; with the line limit on,
 * children past the second line are hidden.
 */
public class FlowLayout extends ViewGroup {
    private static final int LIMIT_LINES = 2;
    private boolean isLimitLine;

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIsLimitLine(boolean isLimitLine) {
        this.isLimitLine = isLimitLine;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            // With no width limit every child fits on the first row.
            maxWidth = Integer.MAX_VALUE;
        }
        int lineWidth = 0, lineHeight = 0, height = 0, width = 0, lines = 1;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Children are measured against the group's full spec; their margins are added to the
            // sizes below.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int cw = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int ch = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // A child wider than the row on its own still takes a row by itself, since lineWidth
            // is zero at a row start.
            if (lineWidth > 0 && lineWidth + cw > maxWidth) {
                lines++;
                // Stops before the third row is counted, so neither its width nor its height adds
                // to the measured size.
                if (isLimitLine && lines > LIMIT_LINES) {
                    break;
                }
                height += lineHeight;
                width = Math.max(width, lineWidth);
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += cw;
            lineHeight = Math.max(lineHeight, ch);
        }
        // Adds the last open row, which the loop never closes itself, plus the vertical padding.
        height += lineHeight + getPaddingTop() + getPaddingBottom();
        width = Math.max(width, lineWidth) + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), lineHeight = 0, lines = 1;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int cw = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int ch = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // Same wrap test as onMeasure, made against the right edge inside the padding.
            if (x > getPaddingLeft() && x + cw > maxRight) {
                lines++;
                x = getPaddingLeft();
                y += lineHeight;
                lineHeight = 0;
            }
            boolean shown = !isLimitLine || lines <= LIMIT_LINES;
            // Visibility is set again on each layout pass, so turning the limit off shows hidden
            // children again.
            child.setVisibility(shown ? VISIBLE : GONE);
            if (shown) {
                child.layout(x + lp.leftMargin, y + lp.topMargin, x + lp.leftMargin + child.getMeasuredWidth(),
                        y + lp.topMargin + child.getMeasuredHeight());
            }
            // Hidden children still advance x, so the rows after them keep being counted and stay
            // hidden.
            x += cw;
            lineHeight = Math.max(lineHeight, ch);
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // Only this class's params are accepted, so the casts in onMeasure and onLayout hold.
        return p instanceof LayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p);
    }

    public static class LayoutParams extends MarginLayoutParams {
        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }
}
