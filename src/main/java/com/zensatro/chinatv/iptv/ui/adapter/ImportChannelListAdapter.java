/*
 * Shows each imported channel source as a name plus a switch that mirrors its alive flag, and
 * reports switch changes through OnSwitchChannelListener with the row's position. A toggle does
 * not change the item here; the listener gets the new state and position and acts on them.
 */
package com.zensatro.chinatv.iptv.ui.adapter;

import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mob.app.streamflixtv.brave.retreat.R;
import com.zensatro.chinatv.iptv.model.bean.ImportChannelSource;
import com.zensatro.chinatv.iptv.util.LogUtils;

public class ImportChannelListAdapter extends BaseQuickAdapter<ImportChannelSource, BaseViewHolder> {
    private OnSwitchChannelListener listener;

    public ImportChannelListAdapter() {
        super(R.layout.item_import_channel);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ImportChannelSource item) {
        TextView tv_name = helper.itemView.findViewById(R.id.tv_channel_name);
        Switch switchChannel = helper.itemView.findViewById(R.id.switch_channel);
        // 回收复用时先移除旧监听，避免 setChecked 触发上一条数据的回调
        switchChannel.setOnCheckedChangeListener(null);
        switchChannel.setChecked(item.getAlive());
        tv_name.setText(item.getName());
        // Attached only after setChecked, so binding never reports a change; only later changes
        // reach the listener.
        switchChannel.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                LogUtils.logDebugDefault("onCheckedChanged: isChecked = " + isChecked + " item = " + item.getName());
                if (listener != null) {
                    // getLayoutPosition is read when the switch changes, not at bind time, so it
                    // gives the row's current place. With no listener set, the toggle is only
                    // logged.
                    listener.onSwitchChanged(isChecked, helper.getLayoutPosition());
                }
            }
        });
    }

    public void setOnSwitchChannelListener(OnSwitchChannelListener listener) {
        this.listener = listener;
    }

    /**
     * Callback receiving the switch's new checked state and the row's layout position at the
     * moment of the change.
     */
    public interface OnSwitchChannelListener {
        void onSwitchChanged(boolean isChecked, int position);
    }
}
