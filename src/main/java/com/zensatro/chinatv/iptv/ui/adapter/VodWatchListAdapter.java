/*
 * Binds favorite video entries to the filter-content row layout and supports load-more paging
 * through the adapter library's load-more module. Each row gets a rounded poster, the count string
 * as its info line, and the name.
 */
package com.zensatro.chinatv.iptv.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mob.app.streamflixtv.brave.retreat.R;
import com.zensatro.chinatv.iptv.imagelib.ImageLoader3;
import com.zensatro.chinatv.iptv.model.pagedata.FavoriteVideoData;
import com.zensatro.chinatv.iptv.util.DisplayUtils;

public class VodWatchListAdapter extends BaseQuickAdapter<FavoriteVideoData, BaseViewHolder> implements LoadMoreModule {

    public VodWatchListAdapter() {
        super(R.layout.item_filter_content_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, FavoriteVideoData item) {
        ImageView imageView = (ImageView) helper.getView(R.id.mImagePic);
        ImageLoader3.loadRounded(imageView, item.getImg(), DisplayUtils.dpToPx(8.0F), true);
        RelativeLayout rl_score = (RelativeLayout) helper.getView(R.id.rl_score);
        // The shared row layout includes a score badge, which watch-list entries hide. Because
        // this runs on every bind, a recycled row never shows the badge.
        rl_score.setVisibility(View.GONE);

        helper.setText(R.id.tv_info, item.getCountStr());
        helper.setText(R.id.tv_name, item.getName());
    }
}
