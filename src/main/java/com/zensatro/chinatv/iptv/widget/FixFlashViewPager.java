package com.zensatro.chinatv.iptv.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager whose tab jumps land directly, without sliding through (and flashing) the pages in
 * between; adjacent pages still slide.
 */
public class FixFlashViewPager extends ViewPager {

    public FixFlashViewPager(Context context) {
        super(context);
    }

    public FixFlashViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item, Math.abs(item - getCurrentItem()) <= 1);
    }
}
