/*
 * Binds the channel cards in the live list. A row counts as current only when its layout position
 * equals selectedPosition and its card id equals currentPlayId; each setter rebinds every row.
 * Free channels show their name as text. Other channels show the card image on a VIP background
 * and fall back to the name when there is no image URL. Each row also shows a time-shift badge if
 * its card supports time shift.
 */
package com.zensatro.chinatv.iptv.ui.adapter;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mob.app.streamflixtv.brave.retreat.R;
import com.zensatro.chinatv.iptv.imagelib.ImageLoader3;
import com.zensatro.chinatv.iptv.model.bean.Card;
import com.zensatro.chinatv.iptv.util.AesUtil;
import com.zensatro.chinatv.iptv.util.DisplayUtils;
import com.zensatro.chinatv.iptv.util.ViewVisibilityUtils;

public class ChannelListAdapter extends BaseQuickAdapter<Card, BaseViewHolder> {

    private int selectedPosition = 0;
    /**
     * With the default of 0, only a card whose id is 0 can be current.
     */
    private long currentPlayId = 0;

    public ChannelListAdapter() {
        super(R.layout.item_channel_list);
    }

    public void setSelectedPosition(int selectPosition) {
        this.selectedPosition = selectPosition;
        notifyDataSetChanged();
    }

    public void setCurrentPlayId(long currentPlayId) {
        this.currentPlayId = currentPlayId;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, Card item) {
        ImageView imageView = helper.getView(R.id.iv_image1);
        TextView textView = helper.getView(R.id.tv_name1);
        TextView timeshiftBadge = helper.getView(R.id.tv_timeshift_badge);
        FrameLayout ll_parent = helper.getView(R.id.ll_parent);
        // Both checks must pass. For example, with selectedPosition 3 and currentPlayId 42, row 3
        // is current only if its card id is 42; a card with id 42 at row 5 is not.
        boolean isCurr = helper.getLayoutPosition() == selectedPosition && currentPlayId == item.getId();
        //是否免费
        if (AesUtil.isFree(item.getId())) {
            ViewVisibilityUtils.hide(imageView);
            ViewVisibilityUtils.show(textView);
            textView.setText(item.getName());

            ll_parent.setBackgroundResource(R.drawable.bg_channel_normal);
            if (isCurr) {
                ll_parent.setBackgroundResource(R.drawable.bg_channel_selected);
            } else {
                ll_parent.setBackgroundResource(R.drawable.bg_channel_normal);
            }
        } else {
            //VIP逻辑
            if (isCurr) {
                ll_parent.setBackgroundResource(R.drawable.ic_live_vip_item_selected_bg);
            } else {
                ll_parent.setBackgroundResource(R.drawable.ic_live_vip_item_normal_bg);
            }
            ViewVisibilityUtils.show(imageView);
            ViewVisibilityUtils.hide(textView);
            // The image is requested before the URL is checked. With a null or empty URL, the
            // branch below hides the image and shows the name text instead.
            ImageLoader3.loadRoundImage(imageView, item.getImg(), DisplayUtils.dpToPx(8), false);
            if (item.getImg() == null || item.getImg().isEmpty()) {
                ViewVisibilityUtils.hide(imageView);
                ViewVisibilityUtils.show(textView);
                textView.setText(item.getName());
            }
        }

        // Both badge states are set explicitly, so a reused row never keeps the badge from its
        // previous card.
        if (item.isTimeShift()) {
            ViewVisibilityUtils.show(timeshiftBadge);
        } else {
            ViewVisibilityUtils.hide(timeshiftBadge);
        }

    }
}
