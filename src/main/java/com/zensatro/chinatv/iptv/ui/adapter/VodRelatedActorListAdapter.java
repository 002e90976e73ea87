/*
 * Binds each actor to a row of the related-actors list: the avatar is loaded with rounded corners
 * and the actor's name goes into the name text view.
 */
package com.zensatro.chinatv.iptv.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mob.app.streamflixtv.brave.retreat.R;
import com.zensatro.chinatv.iptv.imagelib.ImageLoader3;
import com.zensatro.chinatv.iptv.model.bean.Actor;
import com.zensatro.chinatv.iptv.util.DisplayUtils;

public class VodRelatedActorListAdapter extends BaseQuickAdapter<Actor, BaseViewHolder> {

    public VodRelatedActorListAdapter() {
        super(R.layout.item_vod_related_actor_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, Actor item) {
        ImageView ivActor = ((ImageView) helper.getView(R.id.iv_actor));
        // The 8 dp corner radius is converted to pixels, so the rounding keeps the same physical
        // size on every screen density.
        ImageLoader3.loadRounded(ivActor, item.getAvatar(), DisplayUtils.dpToPx(8.0F), true);
        helper.setText(R.id.tv_actor_name, item.getName());
    }
}
