/*
 * Binds programme-guide rows showing start time, name and end time. A row is coloured orange when
 * its programme airs now, or when it is the selected row for the selected date; otherwise it uses
 * the normal colour. Only setCurrentPlayIndex triggers a full rebind, so callers should set the
 * date with setCurrentPlayDate first and the index second. In the other order, rows bind against
 * the old date until the next refresh. Selection matches only when the stored date equals
 * LiveFragment.getCurrentPlayDate() at bind time.
 */
package com.zensatro.chinatv.iptv.ui.adapter;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mob.app.streamflixtv.brave.retreat.R;
import com.zensatro.chinatv.iptv.model.pagedata.Program;
import com.zensatro.chinatv.iptv.ui.fragment.LiveFragment;
import com.zensatro.chinatv.iptv.util.DateUtils3;

/**
 * 节目适配器
 */
public class ProgramAdapter extends BaseQuickAdapter<Program, BaseViewHolder> {
    /**
     * -1 means no row is selected. Otherwise the value is compared with the holder's layout
     * position.
     */
    private int currentPlayIndex = -1;//当前正在播放的位置
    private String currentPlayDate = "";//当前选中的日期

    public ProgramAdapter() {
        super(R.layout.item_review_program);
    }

    /**
     * 设置当前正在播放的位置
     */
    public void setCurrentPlayIndex(int currentPlayIndex) {
        this.currentPlayIndex = currentPlayIndex;
        notifyDataSetChanged();
    }

    /**
     * 设置当前选中的日期
     */
    public void setCurrentPlayDate(String currentPlayDate) {
        this.currentPlayDate = currentPlayDate;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Program item) {
        // 确保item和context都不为null，否则直接返回
        if (item == null || getContext() == null) {
            return;
        }
        
        // 获取控件引用，提前判空
        TextView tv_start = helper.itemView.findViewById(R.id.tv_start_time);
        TextView tv_name = helper.itemView.findViewById(R.id.tv_name);
        TextView tv_end = helper.itemView.findViewById(R.id.tv_end_time);
        View v_divider = helper.itemView.findViewById(R.id.v_divider);
        
        if (tv_start == null || tv_name == null || tv_end == null || v_divider == null) {
            return;
        }
        
        // 获取EPG数据
        long startTime = item.getStartTime();
        long endTime = item.getEndTime();
        String name = item.getName();
        
        // 设置EPG项文本
        try {
            // Times are epoch seconds and are multiplied by 1000 for formatting; for example, 3600
            // is formatted as 3600000 ms. A value of 0 or less leaves the text blank.
            if (startTime > 0) {
                tv_start.setText(DateUtils3.format2(startTime * 1000, "HH:mm"));
            } else {
                tv_start.setText("");
            }
            
            if (endTime > 0) {
                tv_end.setText(DateUtils3.format2(endTime * 1000, "HH:mm"));
            } else {
                tv_end.setText("");
            }
            
            tv_name.setText(name != null ? name : "");
        } catch (Exception e) {
            Log.e("ProgramAdapter", "设置EPG项文本失败", e);
        }

        // 获取当前时间戳
        long nowTime = System.currentTimeMillis() / 1000;

        // 预先获取颜色值，避免重复调用
        int hightTextColor = getContext().getResources().getColor(R.color.color_FF8032);
        int normarTextColor = getContext().getResources().getColor(R.color.white_80);
        
        // 判断是否为正在播放的节目
        boolean shouldShowHightText = false;
        
        // 检查时间范围（安全检查）
        if (startTime > 0 && endTime > 0) {
            // The start is inclusive and the end exclusive, so at the exact second one program
            // ends and the next starts, only the next row highlights.
            shouldShowHightText = (nowTime >= startTime && nowTime < endTime);
        }
        
        // 检查是否为当前选择的节目
        if (currentPlayIndex >= 0) {
            // 获取当前条目位置
            int position = helper.getLayoutPosition();
            // 检查是否是同一位置（避免其他日期的相同位置的项也高亮）
            if (currentPlayIndex == position) {
                // 获取当前选中的日期
                String currentDate = LiveFragment.getCurrentPlayDate();
                // 只有当日期也匹配时才认为是当前播放项
                if (currentDate != null && currentDate.equals(currentPlayDate)) {
                    shouldShowHightText = true;
                }
            }
        }

        // 设置文本颜色
        int textColor = shouldShowHightText ? hightTextColor : normarTextColor;
        
        // The divider takes the same colour as the text.
        try {
            tv_start.setTextColor(textColor);
            tv_end.setTextColor(textColor);
            tv_name.setTextColor(textColor);
            v_divider.setBackgroundColor(textColor);
        } catch (Exception e) {
            Log.e("ProgramAdapter", "设置EPG项颜色失败", e);
        }
    }
}
