/*
 * Prepares a seven-column grid and a title for a full-episode list item. bind sets the grid's
 * layout manager, adds the spacing decoration on first use, and then decides whether the title is
 * shown. Items of any other type leave the views untouched.
 */
package com.zensatro.chinatv.iptv.ui.adapter.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mob.app.streamflixtv.brave.retreat.R;
import com.zensatro.chinatv.iptv.model.bean.FullEpisodeData;
import com.zensatro.chinatv.iptv.model.bean.VodInfoData;
import com.zensatro.chinatv.iptv.model.pagedata.AbsMultiListItem;
import com.zensatro.chinatv.iptv.widget.itemdecoration.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class TitleLineTenViewHolder extends BaseHomeCardViewHolder {


    private RecyclerView recyclerView;
    private List<VodInfoData.Videos> videos = new ArrayList<>();
    private int index = 0;

    public TitleLineTenViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    @Override
    public void bind(AbsMultiListItem itemData) {
        if (itemData instanceof FullEpisodeData) {
            FullEpisodeData cards = (FullEpisodeData) itemData;
            TextView tv_title = (TextView) rootView.findViewById(R.id.tv_title);
            recyclerView = (RecyclerView) rootView.findViewById(R.id.rv_list);
            GridLayoutManager layoutManager = new GridLayoutManager(context, 7);
            recyclerView.setLayoutManager(layoutManager);
            // The decoration is added only while the count is zero, so a recycled holder that is
            // bound again keeps a single seven-column decoration with spacing value 10.
            if (recyclerView.getItemDecorationCount() == 0) {
                recyclerView.addItemDecoration(new GridSpacingItemDecoration(context, 7, 10));
            }
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setHasFixedSize(false);
            // The title is hidden first and shown only when getTitle is non-empty.
            // TextUtils.isEmpty treats null and "" the same way, so in both cases the title stays
            // gone.
            tv_title.setVisibility(View.GONE);;
            if (!TextUtils.isEmpty(cards.getTitle())) {
                tv_title.setText(cards.getTitle());
                tv_title.setVisibility(View.VISIBLE);
            } else {
                tv_title.setVisibility(View.GONE);
            }
        }

    }

}
