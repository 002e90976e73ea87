/*
 * Wraps an inner ViewPager and passes settings through to it. With looping on and more than one
 * page, setAdapter gives the pager a LoopAdapter that repeats the real pages LOOP_TIMES *
 * infiniteRatio times and starts in the middle, so pages can be swiped far both ways. Positions
 * sent to listeners and taken by setCurrentItem are mapped between real and looped indices.
 * onMeasure fixes the height from the page ratio, or else from the tallest page, plus the top and
 * bottom item margins. setItemMargin and setScrollMargin both write the inner pager's padding.
 */
package com.zensatro.chinatv.iptv.widget.ultraviewpager;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager in a frame: optional endless looping (the adapter's pages repeated), neighbours
 * peeking in by the scroll margins, gaps between pages, and a width:height page ratio.
 */
public class UltraViewPager extends FrameLayout {
    /**
     * The looped count is count * LOOP_TIMES * infiniteRatio, e.g. 5 pages * 200 = 1000 positions.
     */
    private static final int LOOP_TIMES = 200;
    private final ViewPager viewPager;
    private boolean infiniteLoop;
    /**
     * Multiplies the loop length; setInfiniteRatio keeps it at least 1 so the loop is never empty.
     */
    private int infiniteRatio = 1;
    private boolean autoMeasureHeight;
    private int ratioWidth, ratioHeight;
    private int itemMarginTop, itemMarginBottom;
    /**
     * The caller's adapter, kept so setInfiniteLoop can rewrap it and looped positions can be
     * mapped back.
     */
    private PagerAdapter realAdapter;

    public UltraViewPager(Context context) {
        this(context, null);
    }

    public UltraViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setOffscreenPageLimit(int limit) {
        viewPager.setOffscreenPageLimit(limit);
    }

    public void setAutoMeasureHeight(boolean autoMeasureHeight) {
        this.autoMeasureHeight = autoMeasureHeight;
        requestLayout();
    }

    public void setPageTransformer(boolean reverseDrawingOrder, ViewPager.PageTransformer transformer) {
        viewPager.setPageTransformer(reverseDrawingOrder, transformer);
    }

    public void setInfiniteLoop(boolean infiniteLoop) {
        this.infiniteLoop = infiniteLoop;
        // Rebuilding the adapter applies the new mode at once and, when looping, jumps back to the
        // loop's middle.
        if (realAdapter != null) {
            setAdapter(realAdapter);
        }
    }

    public void setInfiniteRatio(int infiniteRatio) {
        this.infiniteRatio = Math.max(1, infiniteRatio);
    }

    /**
     * Page height = width * height / width; a zero part leaves the height to the layout.
     */
    public void setPageRatio(int width, int height) {
        ratioWidth = width;
        ratioHeight = height;
        requestLayout();
    }

    public void setItemMargin(int left, int top, int right, int bottom) {
        // ViewPager has a single gap between pages, so left and right are added; top and bottom
        // become padding instead.
        viewPager.setPageMargin(left + right);
        itemMarginTop = top;
        itemMarginBottom = bottom;
        // Keeps the horizontal padding that setScrollMargin set.
        viewPager.setPadding(viewPager.getPaddingLeft(), top, viewPager.getPaddingRight(), bottom);
    }

    public void setScrollMargin(int left, int right) {
        // Side padding lets neighbouring pages show at the edges when clipping to padding is off;
        // the stored top and bottom margins are reapplied.
        viewPager.setPadding(left, itemMarginTop, right, itemMarginBottom);
    }

    @Override
    public void setClipToPadding(boolean clipToPadding) {
        super.setClipToPadding(clipToPadding);
        // The superclass constructor can call this before viewPager is assigned, so the field may
        // still be null here.
        if (viewPager != null) {
            viewPager.setClipToPadding(clipToPadding);
        }
    }

    @Override
    public void setClipChildren(boolean clipChildren) {
        super.setClipChildren(clipChildren);
        if (viewPager != null) {
            viewPager.setClipChildren(clipChildren);
        }
    }

    public void setOnPageChangeListener(final ViewPager.OnPageChangeListener listener) {
        // Replaces any earlier listener; null just removes it.
        viewPager.clearOnPageChangeListeners();
        if (listener == null) {
            return;
        }
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Positions are mapped to real page indices; offsets and pixels pass through
                // unchanged.
                listener.onPageScrolled(realPosition(position), positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                listener.onPageSelected(realPosition(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                listener.onPageScrollStateChanged(state);
            }
        });
    }

    public void setAdapter(PagerAdapter adapter) {
        realAdapter = adapter;
        PagerAdapter old = viewPager.getAdapter();
        // The old wrapper stops observing its real adapter, so that adapter's changes no longer
        // reach the pager.
        if (old instanceof LoopAdapter) {
            ((LoopAdapter) old).release();
        }
        // A one-page adapter is still wrapped when looping is on; LoopAdapter then reports the
        // real count unchanged.
        viewPager.setAdapter(adapter == null ? null : (infiniteLoop ? new LoopAdapter(adapter) : adapter));
        if (looping()) {
            // Starts on real page 0 in the loop's middle; e.g. 5 pages with ratio 1 give 5 * 100 =
            // 500.
            viewPager.setCurrentItem(loopStart(), false);
        }
    }

    public void setCurrentItem(int item) {
        if (looping()) {
            // item is a real index, shifted into the loop's middle before the pager moves to it.
            viewPager.setCurrentItem(loopStart() + item);
        } else {
            viewPager.setCurrentItem(item);
        }
    }

    private boolean looping() {
        return infiniteLoop && realAdapter != null && realAdapter.getCount() > 1;
    }

    private int loopStart() {
        int count = realAdapter.getCount();
        // LOOP_TIMES is even, so the halved product is whole, and multiplying by count keeps the
        // start on real page 0.
        return count * (LOOP_TIMES * infiniteRatio / 2);
    }

    private int realPosition(int position) {
        if (!looping()) {
            return position;
        }
        // E.g. with 5 pages, looped position 503 maps to real page 3.
        return position % realAdapter.getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (ratioWidth > 0 && ratioHeight > 0) {
            // The page width excludes the pager's side padding, so peeking neighbours do not
            // enlarge the height.
            int width = MeasureSpec.getSize(widthMeasureSpec) - viewPager.getPaddingLeft() - viewPager.getPaddingRight();
            // E.g. 1000 px wide, scroll margins of 50 each, ratio 16:9 and margins of 10 top and
            // bottom give 900 * 9 / 16 + 20 = 526 px.
            int height = width * ratioHeight / ratioWidth + itemMarginTop + itemMarginBottom;
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        } else if (autoMeasureHeight && viewPager.getChildCount() > 0) {
            int tallest = 0;
            for (int i = 0; i < viewPager.getChildCount(); i++) {
                View child = viewPager.getChildAt(i);
                // Each page the pager currently holds is measured at unlimited height to find its
                // natural size.
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                tallest = Math.max(tallest, child.getMeasuredHeight());
            }
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(tallest + itemMarginTop + itemMarginBottom, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Repeats the real adapter's pages; every call is passed on with the real position.
     */
    private class LoopAdapter extends PagerAdapter {
        private final PagerAdapter real;
        private final DataSetObserver observer = new DataSetObserver() {
            @Override
            public void onChanged() {
                // Changes in the real adapter are forwarded so that the pager refreshes.
                notifyDataSetChanged();
            }
        };

        LoopAdapter(PagerAdapter real) {
            this.real = real;
            real.registerDataSetObserver(observer);
        }

        private void release() {
            real.unregisterDataSetObserver(observer);
        }

        @Override
        public void startUpdate(@NonNull ViewGroup container) {
            real.startUpdate(container);
        }

        @Override
        public void finishUpdate(@NonNull ViewGroup container) {
            real.finishUpdate(container);
        }

        @Override
        public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            int count = real.getCount();
            // The count check keeps the modulo from dividing by zero when the real adapter is
            // empty.
            real.setPrimaryItem(container, count > 0 ? position % count : position, object);
        }

        @Override
        public int getCount() {
            int count = real.getCount();
            // One page or none is not repeated, so a single page cannot be swiped into copies of
            // itself.
            return count > 1 ? count * LOOP_TIMES * infiniteRatio : count;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // The real adapter gets positions already reduced modulo its count, so it only sees
            // indices 0 to count - 1.
            return real.instantiateItem(container, position % real.getCount());
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            real.destroyItem(container, position % real.getCount(), object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // The objects are those the real adapter created, so it matches them itself.
            return real.isViewFromObject(view, object);
        }
    }
}
