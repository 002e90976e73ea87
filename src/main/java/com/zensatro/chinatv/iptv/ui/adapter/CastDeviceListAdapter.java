/*
 * Lists remote cast targets, labelling each row with the friendly name from its RemoteQueue item's
 * device details.
 */
package com.zensatro.chinatv.iptv.ui.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mob.app.streamflixtv.brave.retreat.R;
import com.yanbo.lib_screen.entity.RemoteQueue;

public class CastDeviceListAdapter extends BaseQuickAdapter<RemoteQueue, BaseViewHolder> {
    public CastDeviceListAdapter() {
        super(R.layout.item_cast_device);
    }

    @Override
    protected void convert( @NonNull BaseViewHolder helper, RemoteQueue item) {

        // The item, its device and the device's details are read with no null checks. Each
        // RemoteQueue must therefore carry a device that has details.
        TextView tv_name = helper.itemView.findViewById(R.id.tv_cast_device_name);
        // The name is only set when the friendly name is non-empty; otherwise the text view is
        // cleared.
        if (!TextUtils.isEmpty(item.getDevice().getDetails().getFriendlyName())) {
            tv_name.setText(item.getDevice().getDetails().getFriendlyName());
        } else {
            tv_name.setText("");
        }

    }
}
