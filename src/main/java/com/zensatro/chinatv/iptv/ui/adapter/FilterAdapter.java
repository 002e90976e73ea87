/*
 * Shows filter options as plain strings with one of them highlighted. setSelectedPosition stores
 * the chosen index and redraws all rows. convert compares each row's layout position with that
 * index and applies either the highlight color and background or gray text on a transparent
 * background.
 */
package com.zensatro.chinatv.iptv.ui.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mob.app.streamflixtv.brave.retreat.R;

public class FilterAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Defaults to 0, so the first option is highlighted until a selection is set.
     */
    private int selectedPosition;

    public FilterAdapter() {
        super(R.layout.item_filter);
    }

    public void setSelectedPosition(int selectPosition){
        this.selectedPosition = selectPosition;
        notifyDataSetChanged();
    }


    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_filter_name, item);
        if (helper.getLayoutPosition() == selectedPosition) {
            TextView textView = helper.itemView.findViewById(R.id.tv_filter_name);
            textView.setTextColor(Color.parseColor("#FF8032"));
            View ll_parent = helper.itemView.findViewById(R.id.ll_parent);
            ll_parent.setBackgroundResource(R.drawable.bg_filter_item);
        } else {
            TextView textView = helper.itemView.findViewById(R.id.tv_filter_name);
            textView.setTextColor(Color.parseColor("#CBCBCB"));
            View ll_parent = helper.itemView.findViewById(R.id.ll_parent);
            // The transparent background is set explicitly so that a recycled row that was
            // highlighted does not keep its selected background.
            ll_parent.setBackgroundColor(Color.parseColor("#00000000"));
        }
    }

}
