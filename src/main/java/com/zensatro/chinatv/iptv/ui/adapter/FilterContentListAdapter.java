/*
 * Binds cards in a filtered content grid with load-more paging: a rounded poster, a name, a count
 * text and two badges. The language badge shows when the card's language equals either of two
 * Cantonese string resources. The VIP badge, if the layout has one, is hidden in promote mode.
 * Otherwise it shows a member or a free label based on the card's vip value.
 */
package com.zensatro.chinatv.iptv.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mob.app.streamflixtv.brave.retreat.R;
import com.zensatro.chinatv.iptv.imagelib.ImageLoader3;
import com.zensatro.chinatv.iptv.model.bean.Card;
import com.zensatro.chinatv.iptv.util.ChannelUtils;
import com.zensatro.chinatv.iptv.util.DisplayUtils;

/**
 * Implementing LoadMoreModule is what lets BaseQuickAdapter attach its load-more behavior to this
 * adapter.
 */
public class FilterContentListAdapter extends BaseQuickAdapter<Card, BaseViewHolder> implements com.chad.library.adapter.base.module.LoadMoreModule {

    public  FilterContentListAdapter() {
        super(R.layout.item_filter_content_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, Card item) {
        ImageView picImageView = helper.getView(R.id.mImagePic);
        ImageLoader3.loadRoundedImage(picImageView, item.getImg(), DisplayUtils.dpToPx(8.0F), true);
        RelativeLayout rl_score = helper.getView(R.id.rl_score);
        // The score area is hidden on every row.
        rl_score.setVisibility(View.GONE);
        helper.setText(R.id.tv_info, item.getCountStr());
        helper.setText(R.id.tv_name, item.getName());
        TextView tvLanguageBadge = helper.getView(R.id.tv_language_badge);
        if(TextUtils.equals(helper.itemView.getContext().getString(R.string.cantonese),item.getLanguage()) || TextUtils.equals(helper.itemView.getContext().getString(R.string.cantonese2),item.getLanguage())){
            tvLanguageBadge.setVisibility(View.VISIBLE);
        }else {
            tvLanguageBadge.setVisibility(View.GONE);
        }
        TextView tvVipBadge = helper.getView(R.id.tv_vip_badge);
        // The null check lets layouts without this badge view still bind.
        if(tvVipBadge!=null){
            if(ChannelUtils.isPromote()){
                tvVipBadge.setVisibility(View.GONE);
            }else {
                // Only vip values 1 and 0 get a badge; any other value, such as 2, hides it.
                int vip = item.getVip();
                if (vip == 1) {
                    tvVipBadge.setBackgroundResource(R.drawable.vip_goods_top_text_bg);
                    tvVipBadge.setText(helper.itemView.getContext().getString(R.string.vip_member));
                    tvVipBadge.setVisibility(View.VISIBLE);
                } else if (vip == 0) {
                    tvVipBadge.setBackgroundResource(R.drawable.free_goods_top_text_bg);
                    tvVipBadge.setText(helper.itemView.getContext().getString(R.string.vip_free));
                    tvVipBadge.setVisibility(View.VISIBLE);
                } else {
                    tvVipBadge.setVisibility(View.GONE);
                }
            }
        }
    }

}
