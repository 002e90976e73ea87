/*
 * Shows a video's episodes as selectable tiles in the regular-size layout and highlights the
 * current one. With the single literal episode type, each tile shows the info text at 15sp with
 * marquee ellipsizing. With any other or null type, it shows the episode order number at 18sp.
 */
package com.zensatro.chinatv.iptv.ui.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mob.app.streamflixtv.brave.retreat.R;
import com.zensatro.chinatv.iptv.model.bean.VodInfoData;

public class VodEpisodeListAdapter extends BaseQuickAdapter<VodInfoData.VideoEpisode, BaseViewHolder> {

    private int selectPosition = 0;
    private String episodeType;
    private boolean fast = false;

    public VodEpisodeListAdapter(boolean isFast){
        super(R.layout.item_vod_episode_list);
        fast = isFast;
    }

    public void setSelectPosition(int position){
        this.selectPosition = position;
        // Redraws every row so the old highlight clears and the new one appears.
        notifyDataSetChanged();
    }

    public void setEpisodeType(String type){
        // No refresh follows, so only rows bound after this call use the new type.
        this.episodeType = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, VodInfoData.VideoEpisode item) {
        LinearLayout llEpisode = helper.itemView.findViewById(R.id.ll_parent);
        // The background is applied only by adapters built with isFast true, and the flag cannot
        // change afterward.
        if (fast){
            llEpisode.setBackgroundResource(R.drawable.bg_vod_fast_episode);
        }
        if (episodeType!=null && episodeType.equals("综艺")) {
            ((TextView) helper.itemView.findViewById(R.id.tv_episode)).setEllipsize(TextUtils.TruncateAt.MARQUEE);
            TextView textView = helper.itemView.findViewById(R.id.tv_episode);
            textView.setTextSize(15);
            helper.setText(R.id.tv_episode, item.getEpInfo());
        }else {
            TextView textView = helper.itemView.findViewById(R.id.tv_episode);
            textView.setTextSize(18);
            helper.setText(R.id.tv_episode, item.getEporder() + "");
        }
        ((TextView) helper.itemView.findViewById(R.id.tv_episode)).setSelected(helper.getLayoutPosition() == selectPosition);
        // setSelected also lets a marquee label scroll, as TextView animates a marquee only while
        // selected or focused. The selected tile uses #FF8032 text and the others white at CC
        // alpha.
        if (helper.getLayoutPosition() == selectPosition) {
            ((TextView) helper.itemView.findViewById(R.id.tv_episode)).setTextColor(Color.parseColor("#FF8032"));
        } else {
            ((TextView) helper.itemView.findViewById(R.id.tv_episode)).setTextColor(Color.parseColor("#CCFFFFFF"));
        }
    }
}
