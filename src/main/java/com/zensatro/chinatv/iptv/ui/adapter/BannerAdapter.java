/*
 * Turns a list of cards into swipeable banner pages. Each page shows the card's poster in a 16:9
 * box sized from the screen width. instantiateItem inflates a page, loads the image and adds the
 * page to the container. It returns the page view itself, so isViewFromObject matches pages by
 * identity and destroyItem removes that same view. A click on a page is passed to the optional
 * listener with the view and the position the page was built for.
 */
package com.zensatro.chinatv.iptv.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.mob.app.streamflixtv.brave.retreat.R;
import com.zensatro.chinatv.iptv.imagelib.ImageLoadUtil;
import com.zensatro.chinatv.iptv.imagelib.ImageLoaderConfig;
import com.zensatro.chinatv.iptv.model.bean.TabDetailData;
import com.zensatro.chinatv.iptv.util.DisplayUtils;
import com.zensatro.chinatv.iptv.util.ViewVisibilityUtils;
import com.zensatro.chinatv.iptv.util.display.ScreenInfo;

import java.util.List;

/**
 * 列表中的图片轮播 适配器
 */
public class BannerAdapter extends PagerAdapter {
    /**
     * Held by reference and may be null; a null list gives a count of 0, so the pager asks for no
     * pages.
     */
    private List<TabDetailData.HomeDetail.HorizontalData.CardData> cardList;
    private LayoutInflater inflater;
    /**
     * When true, the image spans the full screen width with square corners. Otherwise 75dp is
     * taken off the width and the corners are rounded by 10dp.
     */
    private boolean isFullWidth;
    private OnBannerClickListener bannerClickListener;

    public BannerAdapter(Context context, List<TabDetailData.HomeDetail.HorizontalData.CardData> cardList, boolean isFullWidth) {
        this.inflater = LayoutInflater.from(context);
        this.cardList = cardList;
        this.isFullWidth = isFullWidth;
    }

    public void setOnBannerClickListener(OnBannerClickListener onBannerClickListener) {
        this.bannerClickListener = onBannerClickListener;
    }

    public interface OnBannerClickListener {
        void onBannerClick(View view, int position);
    }

    @Override
    public int getCount() {
        return cardList == null ? 0 : cardList.size();
    }

    /**
     * The listener field is read at click time, so a listener set after the page was built still
     * gets the click. The position is fixed when the page is created.
     */
    private void bindClickListener(final View view, final int position) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bannerClickListener != null) {
                    bannerClickListener.onBannerClick(view, position);
                }
            }
        });
    }


    @SuppressLint({"InflateParams", "MissingInflatedId"})
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The view is inflated with a null root, so the layout's root params are not applied; the
        // view is added to the container further down.
        View view = inflater.inflate(R.layout.item_banner_pager_list, null);
        TabDetailData.HomeDetail.HorizontalData.CardData card = cardList.get(position);
        ImageView imageBanner = view.findViewById(R.id.img_banner);
        //非全幅显示时减去侧边栏宽度
        int contentW = ScreenInfo.getWidth() - DisplayUtils.dpToPx(isFullWidth ? 0.0F : 75.0F);
        int imgW = contentW;
        // The height is an integer 16:9 value. For example, if the width comes to 855px, the
        // height is 855 * 9 / 16 = 480, with the fraction dropped.
        int imgH = imgW * 9 / 16;
        ViewVisibilityUtils.setSize(imageBanner, imgW, imgH);
        ImageLoadUtil.getInstance().loadImage(imageBanner, new ImageLoaderConfig.Builder()
                .load(card.getPostUrl())
                .error(R.drawable.ic_horizontal_placeholder)
                .resize(imgW, imgH)
                .cornerRadius(DisplayUtils.dpToPx(isFullWidth ? 0 : 10))
                .error(R.drawable.ic_horizontal_placeholder)
                .build());

        //绑定点击事件
        bindClickListener(view, position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @SuppressLint("InflateParams")
    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
