/*
 * Shows a home-page banner carousel from a BannerItem. Each bind copies the item's banner list,
 * rebuilds the matching title and subtitle lists, configures and starts the carousel, and installs
 * a click listener. A click first sends a "banner_click" tracking event with the banner name and
 * tab name, then opens the video detail screen for that banner's jump id. The nested loader draws
 * each page's picture from the BannerInfo the carousel hands it.
 */
package com.zensatro.chinatv.iptv.ui.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.dale.banner.Banner;
import com.dale.banner.listener.OnBannerListener;
import com.dale.banner.loader.ImageLoader;
import com.mob.app.streamflixtv.brave.retreat.R;
import com.zensatro.chinatv.iptv.event.EventTracker;
import com.zensatro.chinatv.iptv.imagelib.ImageLoader3;
import com.zensatro.chinatv.iptv.model.pagedata.AbsMultiListItem;
import com.zensatro.chinatv.iptv.model.pagedata.BannerInfo;
import com.zensatro.chinatv.iptv.model.pagedata.BannerItem;
import com.zensatro.chinatv.iptv.model.pagedata.FavoriteVideoData;
import com.zensatro.chinatv.iptv.ui.detail.VodActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BannerNewViewHolder extends BaseHomeCardViewHolder {

    private List<BannerInfo> bannerInfos = new ArrayList<>();

    /**
     * These lists stay index-aligned with bannerInfos: entry i holds the name and subname of
     * banner i, and the carousel shows them over page i.
     */
    List<String> titles = new ArrayList<>();
    List<String> subTitles = new ArrayList<>();
    private Banner banner;


    public BannerNewViewHolder(@NonNull View itemView) {
        super(itemView);
        banner = itemView.findViewById(R.id.banner);
    }

    @Override
    public void bind(AbsMultiListItem itemData) {
        if (itemData instanceof BannerItem) {
            BannerItem homeDetail = (BannerItem) itemData;
            if (homeDetail == null || homeDetail.getBannerInfoList() == null) {
                return;
            }
            bannerInfos = homeDetail.getBannerInfoList();
            // Titles and subtitles are rebuilt on every bind so they match the current bannerInfos.
            titles.clear();
            subTitles.clear();
            for (BannerInfo bannerItem : bannerInfos) {
                titles.add(bannerItem.getName());
                subTitles.add(bannerItem.getSubName());
            }

            banner.setBannerStyle(Banner.CIRCLE_INDICATOR_TITLE_INSIDE);
            banner.setImageLoader(new GlideImageLoader());
            //设置图片集合
            banner.setImages(bannerInfos);
            banner.setBannerTitles(titles);
            banner.setBannerSubTitles(subTitles);
            banner.setIndicatorGravity(6);
            banner.isAutoPlay(true);
            banner.setViewPagerIsScroll(true);
            // While autoplay is on, the carousel advances one page every 5000 ms, that is, every
            // five seconds.
            banner.setDelayTime(5000);

            banner.start();

            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    // Tracking is wrapped so that a failure while building or sending the event
                    // does not stop the navigation that follows.
                    try {
                        Map<String, Object> params = new HashMap<>();
                        params.put("content_name", bannerInfos.get(position).getName());
                        params.put("tab_name", homeDetail.getTabName());

                        EventTracker.track("banner_click", params);
                    } catch (Exception e) {

                    }
                    // The jump id is stored as a string and parsed to a long, so "42" opens id 42.
                    // An empty FavoriteVideoData, the literal "banner" and the tab name are passed
                    // along with it.
                    VodActivity.startVodActivity(context, Long.parseLong(bannerInfos.get(position).getJumpId()), new FavoriteVideoData(), "banner", homeDetail.getTabName());

                }
            });
        }


    }

    public static class GlideImageLoader extends ImageLoader {

        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // The carousel passes each element of the list given to setImages as path, so the cast
            // recovers the BannerInfo for that page.
            ImageLoader3.loadImage(imageView, ((BannerInfo) path).getImage(), false, true);
        }

        @Override
        public ImageView createImageView(Context context, Object path) {
            ImageView imageView = new ImageView(context);
            imageView.setClickable(true);
            return imageView;
        }
    }

}
