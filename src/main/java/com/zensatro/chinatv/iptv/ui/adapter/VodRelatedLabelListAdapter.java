/*
 * Fills a list of related labels by putting each string unchanged into the label text view of the
 * row layout; no formatting or click handling happens here.
 */
package com.zensatro.chinatv.iptv.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mob.app.streamflixtv.brave.retreat.R;

public class VodRelatedLabelListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public VodRelatedLabelListAdapter() {
        super(R.layout.item_vod_related_label_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_label_name, item);
    }
}
