/*
 * Renders filter labels given as plain strings. The row at selectedPosition gets orange text and
 * the filter-item background; every other row gets grey text and the custom-label background.
 */
package com.zensatro.chinatv.iptv.ui.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mob.app.streamflixtv.brave.retreat.R;

public class CustomLabelFilterAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Not initialised, so it starts at 0 and the first label is highlighted.
     */
    private int selectedPosition;

    public CustomLabelFilterAdapter() {
        super(R.layout.item_filter);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_filter_name, item);
        // The text colour and background are always set as a pair, so a reused row cannot mix the
        // selected and unselected styles.
        if (helper.getLayoutPosition() == selectedPosition) {
            ((TextView) helper.itemView.findViewById(R.id.tv_filter_name)).setTextColor(Color.parseColor("#FF8032"));
            helper.itemView.findViewById(R.id.ll_parent).setBackgroundResource(R.drawable.bg_filter_item);
        } else {
            ((TextView) helper.itemView.findViewById(R.id.tv_filter_name)).setTextColor(Color.parseColor("#CBCBCB"));
            helper.itemView.findViewById(R.id.ll_parent).setBackgroundResource(R.drawable.bg_custom_label_filter_item);
        }
    }
}
