/*
 * Binds live-channel programme rows in two passes. The first pass goes by the clock, marking a
 * programme live, not started or available for review. The second, which runs only when a row is
 * selected, overrides the selected row on the selected date and greys the others. Times are epoch
 * seconds compared with the current second. As in ProgramAdapter, only setCurrentPlayIndex calls
 * notifyDataSetChanged, so the date should be set before the index.
 */
package com.zensatro.chinatv.iptv.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mob.app.streamflixtv.brave.retreat.R;
import com.zensatro.chinatv.iptv.model.pagedata.Program;
import com.zensatro.chinatv.iptv.ui.fragment.LiveFragment;
import com.zensatro.chinatv.iptv.util.DateUtils3;
import com.zensatro.chinatv.iptv.widget.RhythmView;

public class ProgramListAdapter extends BaseQuickAdapter<Program, BaseViewHolder> {
    private int currentPlayIndex = -1; // 默认使用-1表示未选中
    private String currentPlayDate = ""; // 默认使用空字符串初始化

    public ProgramListAdapter() {
        super(R.layout.item_program);
    }

    public void setCurrentPlayIndex(int currentPlayIndex) {
        this.currentPlayIndex = currentPlayIndex;
        notifyDataSetChanged();
    }
    /**
     * 设置当前选中的日期
     */
    public void setCurrentPlayDate(String currentPlayDate) {
        // A null date makes the bind of the row at the selected position throw, because equals is
        // called on this field.
        this.currentPlayDate = currentPlayDate;
    }
    @Override
    protected void convert(@NonNull BaseViewHolder helper, Program item) {
        TextView tv_time = helper.itemView.findViewById(R.id.tv_time);
        TextView tv_name = helper.itemView.findViewById(R.id.tv_name);
        TextView tv_review = helper.itemView.findViewById(R.id.tv_program_review);
        RhythmView rhythmView = helper.itemView.findViewById(R.id.rtv_program_playing);
        TextView tv_playing = helper.itemView.findViewById(R.id.tv_program_playing);
        LinearLayout ll_review = helper.itemView.findViewById(R.id.ll_review);
        ImageView iv_review = helper.itemView.findViewById(R.id.iv_review);
        // Only the start time is shown, with seconds converted to milliseconds for formatting.
        tv_time.setText(DateUtils3.format2(item.getStartTime() * 1000,"HH:mm"));
        tv_name.setText(item.getName());

        long nowTime = System.currentTimeMillis() / 1000;
        // Start inclusive, end exclusive: a row is live from its start second until its end second.
        if (nowTime >= item.getStartTime() && nowTime < item.getEndTime()){
            tv_playing.setVisibility(View.VISIBLE);
            ll_review.setVisibility(View.GONE);
             tv_playing.setText(getContext().getString(R.string.live_broadcasting));
            tv_time.setTextColor(getContext().getResources().getColor(R.color.color_FF8032));
            tv_name.setTextColor(getContext().getResources().getColor(R.color.color_FF8032));
        }else{
            rhythmView.setVisibility(View.GONE);
            ll_review.setVisibility(View.VISIBLE);
            tv_playing.setVisibility(View.GONE);
            tv_time.setTextColor(getContext().getResources().getColor(R.color.gray4));
            tv_name.setTextColor(getContext().getResources().getColor(R.color.gray4));
            // With start 100 and end 200, a now of 50 shows the not-started label without the
            // review icon. A now of 200 or later falls to the next check and shows the review
            // label with the icon.
            if(nowTime < item.getStartTime()){
                iv_review.setVisibility(View.GONE);
                tv_review.setText(getContext().getString(R.string.not_started));
            }
            if(nowTime >= item.getEndTime()){
                iv_review.setVisibility(View.VISIBLE);
                tv_review.setText(getContext().getString(R.string.review));
            }
        }
        // With no selection, the clock-based state above is final.
        if(currentPlayIndex < 0){
            return;
        }

        // 检查是否是当前正在播放的项目
        if (currentPlayIndex == helper.getLayoutPosition() && currentPlayDate.equals(LiveFragment.getCurrentPlayDate())){
            rhythmView.setVisibility(View.VISIBLE);
             iv_review.setVisibility(View.GONE);
             tv_review.setVisibility(View.GONE);
            tv_time.setTextColor(getContext().getResources().getColor(R.color.color_FF8032));
            tv_name.setTextColor(getContext().getResources().getColor(R.color.color_FF8032));
        }else{
            tv_time.setTextColor(getContext().getResources().getColor(R.color.gray4));
            tv_name.setTextColor(getContext().getResources().getColor(R.color.gray4));
            tv_playing.setTextColor(getContext().getResources().getColor(R.color.gray4));
            // A live unselected row keeps its live label, now grey.
            if(nowTime >= item.getStartTime() && nowTime < item.getEndTime()){
                tv_playing.setVisibility(View.GONE);
                ll_review.setVisibility(View.GONE);
                tv_playing.setVisibility(View.VISIBLE);
                tv_playing.setText(getContext().getString(R.string.live_broadcasting));
            }
            if(nowTime < item.getStartTime()){
                iv_review.setVisibility(View.GONE);
            }
            if(nowTime >= item.getEndTime()){
                iv_review.setVisibility(View.VISIBLE);
            }
            // The review label is made visible again and the rhythm view hidden, because a
            // recycled view may last have been the selected row, where these were reversed.
            tv_review.setVisibility(View.VISIBLE);
            rhythmView.setVisibility(View.GONE);
        }

    }
}
