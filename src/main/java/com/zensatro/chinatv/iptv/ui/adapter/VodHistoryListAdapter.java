/*
 * Lists watch-history entries with cover, title, watch progress and last play time, plus a check
 * icon in edit mode for picking entries. The title depends on chName. The two literal category
 * strings show the name alone, any other category appends the episode number, and a null category
 * shows the name alone. setEditMode flips the mode for every row at once.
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
import com.zensatro.chinatv.iptv.util.DateUtils2;
import com.zensatro.chinatv.iptv.util.ScreenUtils;

public class VodHistoryListAdapter extends BaseQuickAdapter<WatchHistory, BaseViewHolder> implements LoadMoreModule {

    /**
     * Read on every bind; change it through setEditMode so the rows redraw.
     */
    boolean editMode = false;
    public VodHistoryListAdapter(){
        super(R.layout.item_simple_vod_card_horizontal);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, WatchHistory item) {
        ImageView iv_image = helper.itemView.findViewById(R.id.iv_image);
        TextView tv_name = helper.itemView.findViewById(R.id.tv_name);
        TextView tv_time = helper.itemView.findViewById(R.id.tv_time);
        TextView tv_progress = helper.itemView.findViewById(R.id.tv_progress);
        ImageView iv_select = helper.itemView.findViewById(R.id.iv_check);
        TextView tvVipBadge = helper.itemView.findViewById(R.id.tv_vip_badge);
        if (!editMode){
            iv_select.setVisibility(View.GONE);
        }else {
            iv_select.setVisibility(View.VISIBLE);
            if (item.isChecked()){
                iv_select.setImageResource(R.drawable.ic_gou_select);
            }else {
                iv_select.setImageResource(R.drawable.ic_gou_normal);
            }
        }

        if (item != null) {
            // Covers are center-cropped at 100x143 dp. An empty image URL falls back to the
            // default vertical drawable, so a recycled row drops its old cover.
            iv_image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            if (!TextUtils.isEmpty(item.getImg())) {
                ImageLoader3.loadImageWithSize(iv_image, item.getImg(), ScreenUtils.dipToPx(100), ScreenUtils.dipToPx(143), true);
            } else {
                iv_image.setImageResource(R.drawable.ic_default_vertical);
            }
            // The percent uses integer math, play*100/total; for example, 30 of 120 gives 3000/120
            // = 25, shown as 25%. Both values must be positive, which also keeps the divisor above
            // zero.
            if (item.getPlayProgress() > 0 && item.getTotalProgress() > 0){
                tv_progress.setVisibility(View.VISIBLE);
                tv_progress.setText("观看至"+ ((item.getPlayProgress()*100)/(item.getTotalProgress()))+"%");
            }else {
                tv_progress.setVisibility(View.GONE);
            }
            // The title is cleared first, so an entry with no name shows a blank title instead of
            // a stale one.
            tv_name.setText("");
            if (item.getChName()!=null) {
                if (item.getChName().equals("电影") || item.getChName().equals("電影")) {
                    if (!TextUtils.isEmpty(item.getName())) {
                        tv_name.setText(item.getName());
                    }
                } else {
                    if (!TextUtils.isEmpty(item.getName())) {
                        tv_name.setText(item.getName() + " 第" + item.getNum() + "集");
                    }
                }
            }else if (!TextUtils.isEmpty(item.getName())) {
                tv_name.setText(item.getName());
            }

            // Multiplying by 1000L computes the product as a long before formatting. A zero or
            // negative play time clears the text.
            if (item.getPlayTime() > 0){
                tv_time.setText(DateUtils2.formatDate("MM-dd HH:mm:ss", item.getPlayTime()*1000L));
            }else {
                tv_time.setText("");
            }

            // History rows always hide the VIP badge when the layout has one.
            if (tvVipBadge != null) {
                tvVipBadge.setVisibility(View.GONE);
            }

        }
    }

    public void setEditMode(boolean b){
        this.editMode = b;
        notifyDataSetChanged();
    }
}
