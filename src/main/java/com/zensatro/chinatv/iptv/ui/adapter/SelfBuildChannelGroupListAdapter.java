/*
 * Lists the user's self-built channel groups with name, id, channel count and activated count. In
 * normal mode each row has a share icon. Clicking it sends the group name and id as plain text
 * through a system chooser and logs an analytics event. In edit mode the share icon is swapped for
 * a check icon that shows each group's checked flag.
 */
package com.zensatro.chinatv.iptv.ui.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mob.app.streamflixtv.brave.retreat.R;
import com.zensatro.chinatv.iptv.event.EventTracker;
import com.zensatro.chinatv.iptv.model.bean.SelfBuildChannelGroup;

import java.util.HashMap;
import java.util.Map;

public class SelfBuildChannelGroupListAdapter extends BaseQuickAdapter<SelfBuildChannelGroup, BaseViewHolder> {

    /**
     * Shared by all rows and changed through setEditMode, which redraws the list when the mode
     * flips.
     */
    boolean editMode = false;

    public SelfBuildChannelGroupListAdapter(){
        super(R.layout.item_channel_group_list);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SelfBuildChannelGroup item) {
        TextView tv_name = helper.itemView.findViewById(R.id.tv_channel_group_name);
        TextView tv_id = helper.itemView.findViewById(R.id.tv_channel_group_id);
        TextView tv_channel_num = helper.itemView.findViewById(R.id.tv_channel_num);
        TextView tv_activated_num = helper.itemView.findViewById(R.id.tv_activated_num);

        ImageView iv_share = helper.itemView.findViewById(R.id.iv_share);
        ImageView iv_select = helper.itemView.findViewById(R.id.iv_check);

        // Both icons are set on every bind so a recycled row always matches the current mode.
        if (!editMode){
            iv_select.setVisibility(View.GONE);
            iv_share.setVisibility(View.VISIBLE);
        }else {
            iv_share.setVisibility(View.GONE);
            iv_select.setVisibility(View.VISIBLE);
            if (item.isChecked()){
                iv_select.setImageResource(R.drawable.ic_gou_select);
            }else {
                iv_select.setImageResource(R.drawable.ic_gou_normal);
            }
        }
        if (item != null) {
            if (!TextUtils.isEmpty(item.getName())) {
                tv_name.setText(item.getName());
            } else {
                tv_name.setText("");
            }
            // An empty id clears tv_id, so a recycled row does not keep the previous id.
            if (!TextUtils.isEmpty(item.getId())){
                tv_id.setText(item.getId());
            } else {
                tv_id.setText("");
            }
            // Concatenating with an empty string hands setText a string; a bare int would be
            // looked up as a string resource id.
            tv_channel_num.setText(""+item.getNum());
            tv_activated_num.setText(""+item.getActivationNum());
        }

        // The listener is replaced on each bind and captures this row's item, so a recycled row
        // shares the group it currently shows.
        iv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, "“"+item.getName()+"”，拿走不谢！自建码："+item.getId()+"，快去极流TV添加自建播放吧");
                getContext().startActivity(Intent.createChooser(intent, "分享"));
                // The chooser has already been started by this point. Any exception while building
                // or sending the tracking event is caught and printed, so it cannot disrupt the
                // click.
                try {
                    Map<String, Object> params = new HashMap<>();
                    params.put("bon_name", "分享");
                    params.put("channel_id", item.getId());
                    EventTracker.onEvent("releasemanag_bonclick", params);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    public void setEditMode(boolean b){
        this.editMode = b;
        // Every row is rebound because the mode affects all of them.
        notifyDataSetChanged();
    }
}
