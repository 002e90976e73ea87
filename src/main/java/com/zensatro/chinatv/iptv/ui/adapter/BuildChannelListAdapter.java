/*
 * Lists imported channel sources, showing each one's name and URL. In edit mode every row also
 * shows a check icon that reflects the item's checked flag. setEditMode switches the mode and
 * rebinds all rows, so the icons appear or disappear together.
 */
package com.zensatro.chinatv.iptv.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mob.app.streamflixtv.brave.retreat.R;
import com.zensatro.chinatv.iptv.model.bean.ImportChannelSource;

public class BuildChannelListAdapter extends BaseQuickAdapter<ImportChannelSource, BaseViewHolder> {
    /**
     * This field is package-visible. Changing it directly skips the rebind that setEditMode
     * performs.
     */
    boolean editMode = false;

    public BuildChannelListAdapter() {
        super(R.layout.item_build_channel);
    }

    @Override
    protected void convert( @NonNull BaseViewHolder helper, ImportChannelSource item) {
        TextView tv_name = helper.itemView.findViewById(R.id.tv_channel_name);
        TextView tv_url = helper.itemView.findViewById(R.id.tv_channel_url);
        ImageView iv_select = helper.itemView.findViewById(R.id.iv_check);
        // Outside edit mode the check icon is GONE, so it takes no space in the row.
        if (!editMode) {
            iv_select.setVisibility(View.GONE);
        } else {
            iv_select.setVisibility(View.VISIBLE);
            if (item.isChecked()) iv_select.setImageResource(R.drawable.ic_gou_select);
            else iv_select.setImageResource(R.drawable.ic_gou_normal);
        }
        if (item != null) {
            // An empty name or URL clears that text view.
            tv_name.setText(item.getName());
            tv_url.setText(item.getUrl());
        }
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        // Rebinds every row so each row's icon picks up the new mode.
        notifyDataSetChanged();
    }
}
