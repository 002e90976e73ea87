/*
 * Shows a video's episodes as large selectable tiles and highlights the current one. With the
 * single literal episode type, each tile shows the episode's info text at 15sp with marquee
 * ellipsizing. With any other or null type, it shows the episode order number at 18sp.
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

public class VodBigEpisodeListAdapter extends BaseQuickAdapter<VodInfoData.VideoEpisode, BaseViewHolder> {

    private int selectPosition = 0;
    private String episodeType;
    /**
     * Fixed at construction; when true, every tile gets the fast-episode background.
     */
    private boolean fast = false;

    public VodBigEpisodeListAdapter(boolean isFast){
        super(R.layout.item_vod_episode_list_big);
        fast = isFast;
    }

    /**
     * Redraws all rows so the old highlight is cleared and the new one is drawn.
     */
    public void setSelectPosition(int position){
        this.selectPosition = position;
        notifyDataSetChanged();
    }

    public void setEpisodeType(String type){
        // This does not notify the adapter, so it affects only rows bound after the call.
        this.episodeType = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, VodInfoData.VideoEpisode item) {
        LinearLayout llEpisode = helper.itemView.findViewById(R.id.ll_parent);
        if (fast){
            llEpisode.setBackgroundResource(R.drawable.bg_vod_fast_episode);
        }
        if (episodeType!=null && episodeType.equals("综艺")) {
            TextView textView = helper.itemView.findViewById(R.id.tv_episode);
            textView.setTextSize(15);
            ((TextView) helper.itemView.findViewById(R.id.tv_episode)).setEllipsize(TextUtils.TruncateAt.MARQUEE);
            helper.setText(R.id.tv_episode, item.getEpInfo());
        }else {
            TextView textView = helper.itemView.findViewById(R.id.tv_episode);
            textView.setTextSize(18);
            helper.setText(R.id.tv_episode, item.getEporder() + "");
        }
        ((TextView) helper.itemView.findViewById(R.id.tv_episode)).setSelected(helper.getLayoutPosition() == selectPosition);
        // setSelected also lets a marquee label scroll, since TextView runs a marquee only while
        // selected or focused. The selected tile is drawn in #FF8032 and the others in white at CC
        // alpha.
        if (helper.getLayoutPosition() == selectPosition) {
            ((TextView) helper.itemView.findViewById(R.id.tv_episode)).setTextColor(Color.parseColor("#FF8032"));
        } else {
            ((TextView) helper.itemView.findViewById(R.id.tv_episode)).setTextColor(Color.parseColor("#CCFFFFFF"));
        }
    }
}
