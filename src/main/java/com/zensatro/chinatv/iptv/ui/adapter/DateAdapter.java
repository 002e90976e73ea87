/*
 * Lists date entries by their week label and gives matching entries the selected background. Two
 * keys are checked in turn, selectedDate then highlightedDate, and each is compared with the
 * entry's week string.
 */
package com.zensatro.chinatv.iptv.ui.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mob.app.streamflixtv.brave.retreat.R;
import com.zensatro.chinatv.iptv.model.pagedata.DateInfo;

public class DateAdapter extends BaseQuickAdapter<DateInfo, BaseViewHolder> {

    /**
     * Null until set; a null or empty value skips this comparison.
     */
    private String selectedDate;
    private String highlightedDate = "";

    public DateAdapter() {
        super(R.layout.item_review_date);
    }

    @Override
    protected void convert( @NonNull BaseViewHolder helper, DateInfo item) {
        TextView tv_name = helper.itemView.findViewById(R.id.tv_name);
        tv_name.setText(item.getWeek());
        long currTime = System.currentTimeMillis() / 1000;//当前时间戳
        // When both keys are empty, no background is set here, so the row keeps whatever
        // background its view already had.
        if (!TextUtils.isEmpty(selectedDate)) {
            if (selectedDate.equals(item.getWeek())) {
                tv_name.setBackground(getContext().getResources().getDrawable(R.drawable.bg_date_select));
            } else {
                tv_name.setBackground(getContext().getResources().getDrawable(R.drawable.bg_date));
            }
        }
        // This check runs after the selectedDate check, so whenever highlightedDate is non-empty
        // its result decides the background.
        if (!TextUtils.isEmpty(highlightedDate)) {
            if (highlightedDate.equals(item.getWeek())) {
                tv_name.setBackground(getContext().getResources().getDrawable(R.drawable.bg_date_select));
            } else {
                tv_name.setBackground(getContext().getResources().getDrawable(R.drawable.bg_date));
            }
        }
    }
}
