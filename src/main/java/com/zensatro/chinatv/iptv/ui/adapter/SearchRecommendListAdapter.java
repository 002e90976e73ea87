/*
 * Binds recommended search cards to ranked rows, each with a rank number, a name and an optional
 * tag. Ranks continue across pages of nine, and only the first page gives its top three ranks
 * their own colors. The tag uses a separate style when its label equals the localized live string.
 */
package com.zensatro.chinatv.iptv.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mob.app.streamflixtv.brave.retreat.R;
import com.zensatro.chinatv.iptv.model.bean.Card;

public class SearchRecommendListAdapter extends BaseQuickAdapter<Card, BaseViewHolder> {

    /**
     * Zero-based page index set by the host. The setter does not notify the adapter, so rows
     * change only when they are next bound.
     */
    private int currentPage;

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public SearchRecommendListAdapter() {
        super(R.layout.item_search_recommend);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Card item) {
        TextView tv_num = helper.itemView.findViewById(R.id.tv_num);
        TextView tv_name = helper.itemView.findViewById(R.id.tv_name);
        TextView tv_tag = helper.itemView.findViewById(R.id.tv_tag);

        // On page 0, layout positions 0, 1 and 2 each get a distinct color and all later positions
        // are grey. On any later page every rank is grey.
        if (currentPage < 1) {
            if (helper.getLayoutPosition() < 1) {
                tv_num.setTextColor(getContext().getResources().getColor(R.color.color_FF2F2F));
            } else if (helper.getLayoutPosition() < 2) {
                tv_num.setTextColor(getContext().getResources().getColor(R.color.color_FF8032));
            } else if (helper.getLayoutPosition() < 3) {
                tv_num.setTextColor(getContext().getResources().getColor(R.color.color_FFD52B));
            } else {
                tv_num.setTextColor(getContext().getResources().getColor(R.color.color_808080));
            }
        } else {
            tv_num.setTextColor(getContext().getResources().getColor(R.color.color_808080));
        }

        if (TextUtils.isEmpty(item.getLabel())) {
            tv_tag.setVisibility(View.GONE);
        } else {
            tv_tag.setVisibility(View.VISIBLE);
            if (item.getLabel().equals(getContext().getString(R.string.live))) {
                tv_tag.setTextColor(getContext().getResources().getColor(R.color.color_339CFF));
                tv_tag.setBackgroundResource(R.drawable.bg_search_recommend_tag_live);
            } else {
                tv_tag.setTextColor(getContext().getResources().getColor(R.color.color_FF8032));
                tv_tag.setBackgroundResource(R.drawable.bg_search_recommend_tag);
            }
            tv_tag.setText(item.getLabel());
        }
        tv_name.setText(item.getName());
        // The rank is currentPage*9 + position + 1; for example, page 2 at position 0 gives 19.
        // The empty-string prefix makes setText receive text rather than an int resource id.
        tv_num.setText("" + ((currentPage * 9) + helper.getLayoutPosition() + 1));
    }
}
