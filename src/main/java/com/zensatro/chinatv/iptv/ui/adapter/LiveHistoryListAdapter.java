/*
 * Renders watch-history entries as image-and-name rows, with load-more paging from LoadMoreModule.
 * In edit mode each row also shows a check icon taken from the entry's checked flag. setEditMode
 * changes the flag convert reads and redraws every row, so switching modes updates all visible
 * rows at once.
 */
package com.zensatro.chinatv.iptv.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mob.app.streamflixtv.brave.retreat.R;
import com.zensatro.chinatv.iptv.imagelib.ImageLoader3;
import com.zensatro.chinatv.iptv.model.pagedata.WatchHistory;

public class LiveHistoryListAdapter extends BaseQuickAdapter<WatchHistory, BaseViewHolder> implements LoadMoreModule {

    boolean editMode = false;

    public LiveHistoryListAdapter() {
        super(R.layout.item_live_common);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, WatchHistory item) {
        ImageView iv_image = helper.itemView.findViewById(R.id.iv_image1);
        TextView tv_name = helper.itemView.findViewById(R.id.tv_name1);

        ImageView iv_select = helper.itemView.findViewById(R.id.iv_check);
        // Outside edit mode the icon is GONE, so it takes no space and the checked flag is not
        // shown.
        if (!editMode) {
            iv_select.setVisibility(View.GONE);
        } else {
            iv_select.setVisibility(View.VISIBLE);
            if (item.isChecked()) {
                iv_select.setImageResource(R.drawable.ic_gou_select);
            } else {
                iv_select.setImageResource(R.drawable.ic_gou_normal);
            }
        }

        //加载图片
        if (!TextUtils.isEmpty(item.getImg())) {
            ImageLoader3.displayImage(iv_image, item.getImg(), 0, false);
        } else {
            iv_image.setImageDrawable(null);
        }
        //加载名称
        tv_name.setText(item.getName());

    }


    public void setEditMode(boolean editMode) {
        // Redraws the whole list because every row's icon visibility depends on this flag.
        this.editMode = editMode;
        notifyDataSetChanged();
    }
}
