/*
 * Renders favourite video entries as image-and-name rows with load-more paging. Each row is styled
 * as free or VIP according to AesUtil.isFreeChannel on the item's id, which picks both the play
 * icon and the row background.
 */
package com.zensatro.chinatv.iptv.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mob.app.streamflixtv.brave.retreat.R;
import com.zensatro.chinatv.iptv.imagelib.ImageLoader3;
import com.zensatro.chinatv.iptv.model.pagedata.FavoriteVideoData;
import com.zensatro.chinatv.iptv.util.AesUtil;

public class LiveWatchListAdapter extends BaseQuickAdapter<FavoriteVideoData, BaseViewHolder> implements LoadMoreModule {

    public LiveWatchListAdapter() {
        super(R.layout.item_live_common);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, FavoriteVideoData item) {
        ImageView iv_image = helper.itemView.findViewById(R.id.iv_image1);
        TextView tv_name = helper.itemView.findViewById(R.id.tv_name1);
        ImageView iv_play = helper.itemView.findViewById(R.id.iv_play);
        // Each branch sets both the play icon and the item_bg background, so a recycled row never
        // mixes free and VIP styling.
        if (AesUtil.isFreeChannel(item.getId())) {
            iv_play.setImageResource(R.drawable.ic_live_play);
            helper.getView(R.id.item_bg).setBackgroundResource(R.drawable.bg_channel_normal);

        } else {
            iv_play.setImageResource(R.drawable.ic_vip_live_play);
            helper.getView(R.id.item_bg).setBackgroundResource(R.drawable.ic_live_vip_item_selected_horizontal_bg);
        }
        //加载图片
        if (!TextUtils.isEmpty(item.getImg())) {
            ImageLoader3.displayImage(iv_image, item.getImg(), 0, false);
        }else {
            iv_image.setImageResource(R.drawable.ic_default_horizontal);
        }
        //加载名称
        tv_name.setText(item.getName());

    }
}
