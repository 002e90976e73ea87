/*
 * Binds search results to rows that show either an on-demand title or a live channel, chosen by
 * whether the item's chname is non-empty. On-demand rows get a tall poster and type, director,
 * actor and description lines. Live rows get a shorter image, a fixed live label and the current
 * program from EpgManager. Both kinds get a VIP/free badge, and implementing LoadMoreModule
 * enables the library's load-more support for paging.
 */
package com.zensatro.chinatv.iptv.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mob.app.streamflixtv.brave.retreat.R;
import com.zensatro.chinatv.iptv.imagelib.ImageLoader3;
import com.zensatro.chinatv.iptv.model.bean.VodInfoData;
import com.zensatro.chinatv.iptv.util.ChannelUtils;
import com.zensatro.chinatv.iptv.util.EpgManager;
import com.zensatro.chinatv.iptv.util.ScreenUtils;

public class SearchListAdapter extends BaseQuickAdapter<VodInfoData, BaseViewHolder> implements LoadMoreModule {


    public SearchListAdapter(){
        super(R.layout.item_search_list);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, VodInfoData item) {
        ImageView iv_image = helper.itemView.findViewById(R.id.iv_image);
        TextView tv_name = helper.itemView.findViewById(R.id.tv_name);
        TextView tv_type = helper.itemView.findViewById(R.id.tv_type);
        TextView tv_director = helper.itemView.findViewById(R.id.tv_director);
        TextView tv_actor = helper.itemView.findViewById(R.id.tv_actor);
        TextView tv_desc = helper.itemView.findViewById(R.id.tv_desc);
        TextView tvVipBadge = helper.itemView.findViewById(R.id.tv_vip_badge);


        // Fields are set on both branches so a recycled row does not keep text from the item it
        // showed before.
        if (!TextUtils.isEmpty(item.getName())) {
            tv_name.setText(item.getName());
        } else {
            tv_name.setText("");
        }

        // findViewById returns null when the layout has no badge view, and then this step is
        // skipped. When isPromote() is true the badge is hidden for every item; otherwise vip_info
        // values 1 and 0 pick the two styles, and any other value hides it.
        if (tvVipBadge != null) {  //if 1 === vip if 0 ==== free
            if (ChannelUtils.isPromote())
                tvVipBadge.setVisibility(View.GONE);
            else if (item.getVip_info() == 1) {
                tvVipBadge.setBackgroundResource(R.drawable.vip_goods_top_text_bg);
                tvVipBadge.setText(helper.itemView.getContext().getString(R.string.vip_member));
                tvVipBadge.setVisibility(View.VISIBLE);
            } else if (item.getVip_info() == 0) {
                tvVipBadge.setBackgroundResource(R.drawable.free_goods_top_text_bg);
                tvVipBadge.setText(helper.itemView.getContext().getString(R.string.vip_free));
                tvVipBadge.setVisibility(View.VISIBLE);
            } else
                tvVipBadge.setVisibility(View.GONE);
        }

        // A non-empty chname selects the on-demand layout; an empty one falls through to the
        // live-channel layout below.
        if (!TextUtils.isEmpty(item.getChname())) {
            // The image is requested at 100x143 dp converted to pixels, a portrait size, while
            // live rows use 100x70 dp.
            ImageLoader3.loadImageWithSize(iv_image, item.getPicurl(), ScreenUtils.dipToPx(100), ScreenUtils.dipToPx(143), true);

            // Builds "chname / country". For example, chname "A" with country "B" gives "A / B",
            // and with no country the result is just "A".
            StringBuffer type = new StringBuffer();
            if (!TextUtils.isEmpty(item.getChname())){
                type.append(item.getChname());
            }
            if (!TextUtils.isEmpty(item.getCountry())){
                type.append(" / ").append(item.getCountry());
            }
            if (!TextUtils.isEmpty(type.toString())){
                tv_type.setVisibility(View.VISIBLE);
                tv_type.setText(type.toString());
            }else
                tv_type.setVisibility(View.GONE);


            if (!TextUtils.isEmpty(item.getDirector())) {
                tv_director.setVisibility(View.VISIBLE);
                // The director and actor lines are prefixed with a localized label resource. When
                // the field is empty they are hidden and their text is cleared.
                tv_director.setText(helper.itemView.getContext().getString(R.string.director) + item.getDirector());
            } else {
                tv_director.setVisibility(View.GONE);
                tv_director.setText("");
            }

            if (!TextUtils.isEmpty(item.getActor())) {
                tv_actor.setVisibility(View.VISIBLE);
                tv_actor.setText(helper.itemView.getContext().getString(R.string.actor) + item.getActor());
            } else {
                tv_actor.setVisibility(View.GONE);
                tv_actor.setText("");
            }

            if (!TextUtils.isEmpty(item.getDesc())) {
                tv_desc.setVisibility(View.VISIBLE);
                tv_desc.setText(item.getDesc());
            } else {
                tv_desc.setVisibility(View.GONE);
                tv_desc.setText("");
            }
        } else {
            ImageLoader3.loadImageWithSize(iv_image, item.getPicurl(), ScreenUtils.dipToPx(100), ScreenUtils.dipToPx(70), true);

            // Live rows reuse tv_type for the fixed live label and tv_desc for the program that
            // EpgManager looks up by the item's numeric id, passed as a string.
            tv_type.setVisibility(View.VISIBLE);
            tv_type.setText(helper.itemView.getContext().getString(R.string.live));

            //获取展示当前的节目
            EpgManager.getInstance().showCurrentProgram(tv_desc, String.valueOf(item.getId()), getContext());

            // Hiding these lines keeps an on-demand row recycled into a live row from showing
            // leftover credits.
            tv_director.setVisibility(View.GONE);
            tv_actor.setVisibility(View.GONE);
        }
    }
}
