/*
 * Draws one episode cell per item and marks the cell whose episode order equals the selected
 * episode. For the 综艺 type set through setType, cells show the episode info at 15sp; otherwise
 * they show the episode order number at 18sp. setSelection stores the selection and redraws every
 * cell.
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

public class FullVodEpisodeListAdapter extends BaseQuickAdapter<VodInfoData.VideoEpisode, BaseViewHolder> {
    public FullVodEpisodeListAdapter() {
        super(R.layout.item_vod_episode_list_full);
    }
    private int selectedPosition = 0;

    /**
     * type may stay null, which takes the numeric branch in convert.
     */
    public void setType(String type) {
        this.type = type;
    }

    private String type;
    private int selectedEpisode = 0;
    public void setSelection(int selectEpisode, int selectPosition) {
        this.selectedEpisode = selectEpisode;
        this.selectedPosition = selectPosition;
        notifyDataSetChanged();
    }
    @Override
    public int getItemViewType(int position) {
        return position; // 每个位置都设置为不同的类型，以避免复用
    }
    @Override
    protected void convert(BaseViewHolder helper, VodInfoData.VideoEpisode item) {
        LinearLayout llChannel = helper.itemView.findViewById(R.id.ll_parent);
        TextView tvSource = helper.itemView.findViewById(R.id.tv_episode);
        // Marquee scrolling runs only while the view is selected, which is why setSelected is set
        // on each row below.
        tvSource.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        if(this.type!=null && this.type.equals("综艺")){
            tvSource.setTextSize(15);
            tvSource.setText(item.getEpInfo());
        }else {
            tvSource.setTextSize(18);
            tvSource.setText(item.getEporder() + "");
        }
        // Selection matches on episode order, not list position. FullEpisodeListAdapter passes its
        // computed order plus one, so a computed 103 lights up the cell whose eporder is 104.
        if (selectedEpisode == item.getEporder()) {
            llChannel.setBackgroundResource(R.drawable.bg_source_select);
            tvSource.setTextColor(Color.parseColor("#FF8032"));
            tvSource.setSelected(true);
        } else {
            llChannel.setBackgroundResource(R.drawable.bg_source_normal);
            tvSource.setTextColor(Color.parseColor("#CDCDCD"));
            tvSource.setSelected(false);
        }
    }
}
