/*
 * Lists imported channel groups, each showing its name, id, a source count out of 100 and a
 * coloured dot. In edit mode each row also shows a check icon that follows the group's checked
 * flag. setEditMode changes the shared flag and redraws every row, since convert reads the flag on
 * each bind.
 */
package com.zensatro.chinatv.iptv.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mob.app.streamflixtv.brave.retreat.R;
import com.zensatro.chinatv.iptv.model.bean.ImportChannelGroup;

public class ImportChannelGroupListAdapter extends BaseQuickAdapter<ImportChannelGroup, BaseViewHolder> {


    /**
     * Read by convert on every bind to choose whether the check icon is visible.
     */
    boolean editMode = false;

    /**
     * Four dot backgrounds, indexed by the random pick in convert.
     */
    private int[] dotDrawables;


    public ImportChannelGroupListAdapter() {
        super(R.layout.item_import_channel_group);
        dotDrawables = new int[]{R.drawable.dot_orange, R.drawable.dot_blue, R.drawable.dot_green, R.drawable.dot_pink};
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ImportChannelGroup item) {
        TextView tv_name = helper.itemView.findViewById(R.id.tv_group_name);
        TextView tv_id = helper.itemView.findViewById(R.id.tv_group_id);
        TextView tv_num = helper.itemView.findViewById(R.id.tv_group_num);


        ImageView iv_select = helper.itemView.findViewById(R.id.iv_check);
        //随机选中颜色点
        View dot = helper.itemView.findViewById(R.id.v_dot);


        // Outside edit mode the icon is GONE, taking no space, and the checked flag is not shown.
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

        if (item != null) {
            // A missing name or id shows the literal 未知 instead of a blank field.
            if (TextUtils.isEmpty(item.getName())) {
                tv_name.setText("未知");
            } else {
                tv_name.setText(item.getName());
            }
            if (TextUtils.isEmpty(item.getId())) {
                tv_id.setText("未知");
            } else {
                tv_id.setText(item.getId());
            }

            //数量
            if (item.getSource() == null || item.getSource().size() == 0) {
                tv_num.setText("0/100");
            } else {
                tv_num.setText(item.getSource().size() + "/100");
            }

            //随机填充颜色
            int s = (int) (Math.random() * 4);
            dot.setBackgroundResource(dotDrawables[s]);
        }
    }


    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }
}
