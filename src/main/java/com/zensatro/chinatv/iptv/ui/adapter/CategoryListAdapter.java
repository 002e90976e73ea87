/*
 * Shows channel group names as a tab-like list. The row at selectedPosition has an orange name and
 * a visible underline; the other rows are white with the line hidden.
 */
package com.zensatro.chinatv.iptv.ui.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mob.app.streamflixtv.brave.retreat.R;
import com.zensatro.chinatv.iptv.model.bean.ChannelGroups;

public class CategoryListAdapter extends BaseQuickAdapter<ChannelGroups, BaseViewHolder> {
    /**
     * Defaults to 0, so the first group is marked until setSelectedPosition is called.
     */
    private int selectedPosition = 0;

    public CategoryListAdapter() {
        super(R.layout.item_category_list);
    }


    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // Rebinds every row so the old row loses its marking and the new row gains it.
        notifyDataSetChanged();
    }


    @Override
    protected void convert(BaseViewHolder helper, ChannelGroups item) {
        TextView name = helper.itemView.findViewById(R.id.tv_category_name);
        View line = helper.itemView.findViewById(R.id.line);
        name.setText(item.getName());
        if (helper.getLayoutPosition() == selectedPosition) {
            line.setVisibility(View.VISIBLE);
            name.setTextColor(Color.parseColor("#FF8032"));
        } else {
            // INVISIBLE, unlike GONE, keeps the line's space in the layout in both states.
            line.setVisibility(View.INVISIBLE);
            name.setTextColor(Color.WHITE);
        }
    }
}
