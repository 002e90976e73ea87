/*
 * Binds channel cards in a dialog list and draws each cell either as a name on a plain background
 * or as a rounded poster. The card that is currently playing gets a highlighted background.
 * setCurrentPlay records the playing position and channel id and redraws every row, and convert
 * reads both on each bind. A time-shift badge follows each card's own flag.
 */
package com.zensatro.chinatv.iptv.ui.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mob.app.streamflixtv.brave.retreat.R;
import com.zensatro.chinatv.iptv.imagelib.ImageLoader3;
import com.zensatro.chinatv.iptv.model.bean.Card;
import com.zensatro.chinatv.iptv.util.AesUtil;
import com.zensatro.chinatv.iptv.util.DisplayUtils;
import com.zensatro.chinatv.iptv.util.ViewVisibilityUtils;

public class DialogChannelListAdapter extends BaseQuickAdapter<Card, BaseViewHolder> {
    public  DialogChannelListAdapter() {
        super(R.layout.item_dialog_channel);
    }
    /**
     * Both fields start at 0, so before setCurrentPlay is called the first row is highlighted only
     * if its card id is also 0.
     */
    private int selectedPosition = 0;
    private long currentPlayId = 0;
    /**
     * Rebinds the whole list rather than one item, because the previously highlighted row must
     * also lose its highlight.
     */
    public void setCurrentPlay(int selectPosition, long currentPlayId){
        this.selectedPosition = selectPosition;
        this.currentPlayId = currentPlayId;
        notifyDataSetChanged();
    }
    @Override
    protected void convert(@NonNull BaseViewHolder helper, Card item) {
        TextView tvName = helper.getView(R.id.tv_name1);
        ImageView imgPic = helper.getView(R.id.iv_poster);
        ImageLoader3.loadRoundedImage(imgPic, item.getImg(), DisplayUtils.dpToPx(8.0F), false);
        FrameLayout llPic = helper.getView(R.id.ll_pic);
        TextView tvTimeshiftBadge = helper.getView(R.id.tv_timeshift_badge);
        View tvName1 = helper.getView(R.id.tv_name);
        // The view under tv_name is hidden on every bind; only tv_name1 carries text.
        tvName1.setVisibility(View.GONE);
        // A row counts as current only when both its layout position and its card id match. A card
        // with the playing id at another position stays unhighlighted, and so does a different
        // card that shifted into the selected position.
        boolean isCurr = helper.getLayoutPosition() == selectedPosition && currentPlayId == item.getId();
        // Free channels show their name as text, the others show the poster
        if(AesUtil.isFreeChannel(item.getId())){
            if (isCurr) {
                llPic.setBackgroundResource(R.drawable.bg_channel_selected_no_solid);
            } else {
                llPic.setBackgroundResource(R.drawable.bg_channel_solid);
            }
            ViewVisibilityUtils.hide(imgPic);
            ViewVisibilityUtils.show(tvName);
            tvName.setText(item.getName());
        }else {
            if (isCurr) {
                llPic.setBackgroundResource(R.drawable.ic_live_vip_item_selected_bg);
            } else {
                llPic.setBackgroundResource(R.drawable.ic_live_vip_item_normal_bg);
            }
            ViewVisibilityUtils.show(imgPic);
            ViewVisibilityUtils.hide(tvName);
            ImageLoader3.loadRoundedImage(imgPic, item.getImg(), DisplayUtils.dpToPx(8.0F), false);
        }
        // Both branches set visibility because a recycled holder keeps the previous row's badge
        // state.
        if (item.isTimeShift()) {
            ViewVisibilityUtils.show(tvTimeshiftBadge);
        } else {
            ViewVisibilityUtils.hide(tvTimeshiftBadge);
        }
    }
}
