/*
 * Binds each Project in a list to the item_project row, showing its name in the text view and
 * loading its icon through ImageLoader3.
 */
package com.zensatro.chinatv.iptv.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mob.app.streamflixtv.brave.retreat.R;
import com.zensatro.chinatv.iptv.imagelib.ImageLoader3;
import com.zensatro.chinatv.iptv.model.bean.Project;

public class ProjectAdapter extends BaseQuickAdapter<Project, BaseViewHolder> {

    public ProjectAdapter() {
        super(R.layout.item_project);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Project item) {
        ImageView iv_image = helper.itemView.findViewById(R.id.iv_project);
        TextView tv_name = helper.itemView.findViewById(R.id.tv_project);
        // A null item leaves the row as it was. The name and the icon URL are each applied only
        // when non-empty, independently of each other, so a row with only one of them still shows
        // that one.
        if (item != null) {
            if (!TextUtils.isEmpty(item.getName())) {
                tv_name.setText(item.getName());
            }

            if (!TextUtils.isEmpty(item.getIcon())) {
                ImageLoader3.loadImage(iv_image, item.getIcon());
            }
        }
    }
}
