/*
 * Lists the decoder choices. The choice whose type matches the decoder stored in UserSettings gets
 * a check icon and orange text; the others get no icon and grey text.
 */
package com.zensatro.chinatv.iptv.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mob.app.streamflixtv.brave.retreat.R;
import com.zensatro.chinatv.iptv.manager.UserSettings;
import com.zensatro.chinatv.iptv.model.bean.DecoderTypeData;

public class DecoderAdapter extends BaseQuickAdapter<DecoderTypeData, BaseViewHolder> {

    public DecoderAdapter() {
        super(R.layout.item_decoder);
    }

    @Override
    protected void convert( @NonNull BaseViewHolder helper, DecoderTypeData item) {
        TextView tvName = helper.itemView.findViewById(R.id.decoder_name);
        tvName.setText(item.getName());
        ImageView ivGou = helper.itemView.findViewById(R.id.iv_gou);
        // The saved setting is read on each bind. After it changes, the rows must be rebound
        // before the check mark moves to the new decoder.
        if (UserSettings.getInstance().getDecode() == item.getType().toInt()) {
            ivGou.setVisibility(View.VISIBLE);
            tvName.setTextColor(getContext().getResources().getColor(R.color.color_FF8032));
        } else {
            ivGou.setVisibility(View.GONE);
            tvName.setTextColor(getContext().getResources().getColor(R.color.color_CDCDCD));
        }
    }
}
