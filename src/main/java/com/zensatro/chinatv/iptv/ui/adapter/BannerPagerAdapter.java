/*
 * Builds banner pages from BannerInfo entries, following the same page lifecycle as the card
 * banner. Each page has a 16:9 image sized from the screen width. A single-line white title, built
 * in code, sits over the image inside title_container. The page is added to the container with the
 * image's exact width and height and is returned as its own key. isViewFromObject then matches by
 * identity, and destroyItem removes that same view.
 */
package com.zensatro.chinatv.iptv.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.mob.app.streamflixtv.brave.retreat.R;
import com.zensatro.chinatv.iptv.imagelib.ImageLoadUtil;
import com.zensatro.chinatv.iptv.imagelib.ImageLoaderConfig;
import com.zensatro.chinatv.iptv.model.pagedata.BannerInfo;
import com.zensatro.chinatv.iptv.util.DisplayUtils;
import com.zensatro.chinatv.iptv.util.ViewVisibilityUtils;
import com.zensatro.chinatv.iptv.util.display.ScreenInfo;

import java.util.List;

/**
 * Banner轮播 适配器
 */
public class BannerPagerAdapter extends PagerAdapter {
    private List<BannerInfo> bannerInfoList;
    private LayoutInflater inflater;
    /**
     * Starts false, so pages subtract the 75dp side bar and use the rounded image corners and the
     * rounded mask.
     */
    private boolean isFullWidth = false;
    private OnBannerClickListener bannerClickListener;

    public void setOnBannerClickListener(OnBannerClickListener onBannerClickListener) {
        this.bannerClickListener = onBannerClickListener;
    }

    public interface OnBannerClickListener {
        void onBannerClick(View view, int position);
    }

    public BannerPagerAdapter(Context context, List<BannerInfo> bannerInfoList) {
        this.inflater = LayoutInflater.from(context);
        this.bannerInfoList = bannerInfoList;
    }

    @Override
    public int getCount() {
        return bannerInfoList == null ? 0 : bannerInfoList.size();
    }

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
        View view = inflater.inflate(R.layout.item_banner_pager_list, null);
        // position must be below getCount(); a null list gives a count of 0.
        BannerInfo bannerInfo = bannerInfoList.get(position);
        ImageView imageBanner = view.findViewById(R.id.img_banner);
        //非全幅显示时减去侧边栏宽度
        int contentW = ScreenInfo.getWidth() - DisplayUtils.dpToPx(isFullWidth ? 0.0F : 75.0F);
        int imgW = contentW;
        // For example, a width of 855px gives a height of 855 * 9 / 16 = 480px, with the remainder
        // dropped.
        int imgH = imgW * 9 / 16;
        ViewVisibilityUtils.setSize(imageBanner, imgW, imgH);
        ImageLoadUtil.getInstance().loadImage(imageBanner, new ImageLoaderConfig.Builder()
                .load(bannerInfo.getImage())
                .error(R.drawable.ic_horizontal_placeholder)
                .resize(imgW, imgH)
                .cornerRadius(DisplayUtils.dpToPx(isFullWidth ? 0 : 10))
                .error(R.drawable.ic_horizontal_placeholder)
                .build());

        //标题区域
        FrameLayout titleContainer = view.findViewById(R.id.title_container);
        // A new title TextView is created and added each time a page is instantiated.
        TextView textView = new TextView(view.getContext());
        textView.setTextSize(16);
        textView.setTextColor(Color.parseColor("#ffffff"));
        // The title stays on one line and ends with an ellipsis when the name is too long. There
        // is 15dp of padding on each side.
        textView.setMaxLines(1);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setPadding(DisplayUtils.dpToPx(15), 0, DisplayUtils.dpToPx(15), 0);
        textView.setMaxEms(20);
        // -1 makes the title fill the container's width, and -2 makes its height wrap the text.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(-1, -2);
        lp.gravity = 8388691;
        lp.bottomMargin = DisplayUtils.dpToPx(20);
        titleContainer.addView(textView, lp);
        // The mask background follows isFullWidth so it matches the corner rounding chosen for the
        // image.
        titleContainer.setBackgroundResource(isFullWidth ? R.drawable.shape_banner_top_mask : R.drawable.shape_banner_top_mask_corner);
        // The title strip takes the image width so it lines up with the image; -2 lets its height
        // wrap its content.
        ViewVisibilityUtils.setSize(titleContainer, imgW, -2);

        textView.setText(bannerInfo.getName());
        // The view was inflated without a parent, so these explicit params give the page exactly
        // the image's size in the pager.
        container.addView(view, new ViewGroup.LayoutParams(imgW, imgH));
        //绑定点击事件
        bindClickListener(view, position);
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
