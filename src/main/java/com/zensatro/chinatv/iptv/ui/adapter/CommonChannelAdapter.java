/*
 * Binds a horizontal channel card with an image, a name, a play icon and a time-shift badge.
 * AesUtil.isFree decides which play icon and item background the card gets.
 */
package com.zensatro.chinatv.iptv.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mob.app.streamflixtv.brave.retreat.R;
import com.zensatro.chinatv.iptv.imagelib.ImageLoader3;
import com.zensatro.chinatv.iptv.model.bean.Card;
import com.zensatro.chinatv.iptv.util.AesUtil;

public class CommonChannelAdapter extends BaseQuickAdapter<Card, BaseViewHolder> {
    public CommonChannelAdapter() {
        super(R.layout.item_live_common);
    }

    @Override
    protected void convert( @NonNull BaseViewHolder helper, Card item) {

        ImageView iv_image = helper.itemView.findViewById(R.id.iv_image1);
        TextView tv_name = helper.itemView.findViewById(R.id.tv_name1);
        ImageView iv_play = helper.itemView.findViewById(R.id.iv_play);
        TextView timeshiftBadge = helper.itemView.findViewById(R.id.tv_timeshift_badge);
        // Free cards get the plain play icon and the normal horizontal background. All other cards
        // get the VIP play icon and the selected horizontal background.
        if (AesUtil.isFree(item.getId())) {
            iv_play.setImageResource(R.drawable.ic_live_play);
            helper.getView(R.id.item_bg).setBackgroundResource(R.drawable.ic_live_vip_item_normal_horizontal_bg);
        } else {
            iv_play.setImageResource(R.drawable.ic_vip_live_play);
            helper.getView(R.id.item_bg).setBackgroundResource(R.drawable.ic_live_vip_item_selected_horizontal_bg);
        }
        // TextUtils.isEmpty covers both null and "", so either case shows the default horizontal
        // drawable instead of loading an image.
        if (!TextUtils.isEmpty(item.getImg())) {
            // A corner radius of 0 loads the image with square corners.
            ImageLoader3.loadRoundImage(iv_image, item.getImg(), 0, false);
        } else {
            iv_image.setImageResource(R.drawable.ic_default_horizontal);
        }
        tv_name.setText(item.getName());

        // Both visibility states are set explicitly, so a reused row never keeps a stale badge.
        if (item.isTimeShift()) {
            timeshiftBadge.setVisibility(View.VISIBLE);
        } else {
            timeshiftBadge.setVisibility(View.GONE);
        }
    }

}
