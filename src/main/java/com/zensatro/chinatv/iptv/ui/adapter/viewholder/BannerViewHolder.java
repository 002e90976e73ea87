/*
 * Shows a home-page banner carousel on a looping, scaling view pager. The constructor configures
 * the pager once for each holder. Each bind builds a new BannerPagerAdapter from the item's banner
 * list, attaches it, and shortly afterwards moves to page 1. Any error during bind is caught and
 * ignored, so binding a bad item never throws out of this method.
 */
package com.zensatro.chinatv.iptv.ui.adapter.viewholder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.mob.app.streamflixtv.brave.retreat.R;
import com.zensatro.chinatv.iptv.model.pagedata.AbsMultiListItem;
import com.zensatro.chinatv.iptv.model.pagedata.BannerInfo;
import com.zensatro.chinatv.iptv.model.pagedata.BannerItem;
import com.zensatro.chinatv.iptv.ui.adapter.BannerPagerAdapter;
import com.zensatro.chinatv.iptv.util.DisplayUtils;
import com.zensatro.chinatv.iptv.util.TelneRiaLogger;
import com.zensatro.chinatv.iptv.widget.ultraviewpager.UltraViewPager;
import com.zensatro.chinatv.iptv.widget.ultraviewpager.transformer.ScaleTransformer;

import java.util.List;

public class BannerViewHolder extends BaseHomeCardViewHolder {

    private String TAG = "BannerViewHolder";

    private UltraViewPager viewPager;

    public BannerViewHolder(@NonNull View itemView) {
        super(itemView);
        viewPager = itemView.findViewById(R.id.view_pager);
        // Two pages on each side of the current one are kept alive, so neighbouring cards are
        // already built when they scroll into view.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAutoMeasureHeight(false);
        viewPager.setPageTransformer(false, new ScaleTransformer(1.0F));
        viewPager.setInfiniteLoop(true);
        // Clipping is turned off on both padding and children, so pages next to the current one
        // can be drawn outside its bounds.
        viewPager.setClipToPadding(false);
        viewPager.setClipChildren(false);
        viewPager.setPageRatio(0, 1);
        // The margins are given in dp and converted to pixels, so the 7.5 dp gap on each side of a
        // page scales with screen density.
        viewPager.setItemMargin(DisplayUtils.dpToPx(7.5F), 0, DisplayUtils.dpToPx(7.5F), 0);
        viewPager.setInfiniteRatio(1);
        viewPager.setScrollMargin(DisplayUtils.dpToPx(30.0F), DisplayUtils.dpToPx(30.0F));
    }

    @Override
    public void bind(AbsMultiListItem itemData) {
        if (itemData instanceof BannerItem) {
            try {
                List<BannerInfo> bannerInfoList = ((BannerItem) itemData).getBannerInfoList();
                // This listener only logs scroll progress under the holder's tag; page selection
                // and scroll-state changes do nothing.
                viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        TelneRiaLogger.debugTagged(TAG, "onPageScrolled-----> position:" + position + ",positionOffset:" + positionOffset + ",positionOffsetPixels:" + positionOffsetPixels);
                    }

                    @Override
                    public void onPageSelected(int position) {

                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
                BannerPagerAdapter bannerPagerAdapter = new BannerPagerAdapter(context, bannerInfoList);
                bannerPagerAdapter.setOnBannerClickListener(new BannerPagerAdapter.OnBannerClickListener() {
                    @Override
                    public void onBannerClick(View view, int position) {

                    }
                });
                viewPager.setAdapter(bannerPagerAdapter);
                // The move to page 1 is posted about 80 ms later instead of running inside bind,
                // so it happens after the new adapter has been attached above.
                viewPager.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        viewPager.setCurrentItem(1);
                    }
                }, 80);
            } catch (Throwable e) {
                // do nothing
            }
        }

    }
}
