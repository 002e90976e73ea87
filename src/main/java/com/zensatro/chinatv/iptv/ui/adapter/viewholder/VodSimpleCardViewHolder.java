/*
 * Binds one home-page row that shows an optional title above a horizontally scrolling card list.
 * bind handles two item types in separate checks. A HomeDetail item gets a vertical-card adapter
 * with a SimpleListItemSpacDecoration. A VodPageData.Cards item gets a filter-content adapter with
 * stable ids, no item animator and a HorizontalItemDecoration. Both paths set a new horizontal
 * LinearLayoutManager and adapter on rv_list at each bind, but add a decoration only to a list
 * that has none.
 */
package com.zensatro.chinatv.iptv.ui.adapter.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mob.app.streamflixtv.brave.retreat.R;
import com.zensatro.chinatv.iptv.model.bean.TabDetailData;
import com.zensatro.chinatv.iptv.model.bean.VodPageData;
import com.zensatro.chinatv.iptv.model.pagedata.AbsMultiListItem;
import com.zensatro.chinatv.iptv.ui.adapter.CardAdapterFactory;
import com.zensatro.chinatv.iptv.util.AdapterUtils;
import com.zensatro.chinatv.iptv.util.DisplayUtils;
import com.zensatro.chinatv.iptv.widget.HorizontalItemDecoration;
import com.zensatro.chinatv.iptv.widget.itemdecoration.SimpleListItemSpacDecoration;

import java.util.ArrayList;
import java.util.List;

public class VodSimpleCardViewHolder extends BaseHomeCardViewHolder {
    private RecyclerView.Adapter<AdapterUtils.RecyclerViewHolder> adapter;
    private List<TabDetailData.HomeDetail.HorizontalData.CardData> cardDataList = new ArrayList<>();

    /**
     * Computed once per holder and used as the unit for the Cards path offsets: if
     * DisplayUtils.dpToPx returns 10 for it, setOffset below receives 30 and 20.
     */
    private final int itemSpacing = DisplayUtils.dpToPx(5.0F);

    public VodSimpleCardViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    @Override
    public void bind(AbsMultiListItem itemData) {
        if (itemData instanceof TabDetailData.HomeDetail) {
            TabDetailData.HomeDetail homeDetail = (TabDetailData.HomeDetail) itemData;
            TextView tv_title = rootView.findViewById(R.id.tv_title);
            if (!TextUtils.isEmpty(homeDetail.getName())) {
                tv_title.setText(homeDetail.getName());
                tv_title.setVisibility(View.VISIBLE);
            } else {
                tv_title.setVisibility(View.GONE);
            }
            cardDataList = new ArrayList<>();
            // A missing data list leaves rv_list with whatever layout manager and adapter it
            // already had.
            if (homeDetail.getData() != null && homeDetail.getData().getData() != null) {
                cardDataList = homeDetail.getData().getData();
                RecyclerView rv_list = rootView.findViewById(R.id.rv_list);
                rv_list.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                adapter = CardAdapterFactory.createVodCardVerticalAdapter(context, cardDataList);
                // The count covers any decoration, so a list already carrying the
                // HorizontalItemDecoration from the Cards path gets no
                // SimpleListItemSpacDecoration here, and the reverse holds in the Cards path.
                if(rv_list.getItemDecorationCount()==0){
                    rv_list.addItemDecoration(new SimpleListItemSpacDecoration(DisplayUtils.dpToPx(10.0F)));
                }
                rv_list.setAdapter(adapter);

            }
        }

        if (itemData instanceof VodPageData.Cards) {
            VodPageData.Cards cards = (VodPageData.Cards) itemData;
            TextView tv_title = rootView.findViewById(R.id.tv_title);
            if (!TextUtils.isEmpty(cards.getName())) {
                tv_title.setText(cards.getName());
                tv_title.setVisibility(View.VISIBLE);
            } else {
                tv_title.setVisibility(View.GONE);
            }

            // Only null is rejected; an empty card list still gets a new layout manager and
            // adapter.
            if (cards.getCard() != null) {
                RecyclerView rv_list = rootView.findViewById(R.id.rv_list);
                rv_list.setHasFixedSize(true);
                // With no item animator, adapter updates redraw cards in place without change or
                // move animations.
                rv_list.setItemAnimator(null);
                rv_list.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                // The first argument is true only when the item's type equals 3; the tab name and
                // row name go to the adapter along with the cards.
                adapter = CardAdapterFactory.createFilterContentLevelListAdapter(context, cards.getType() == 3, cards.getCard(), cards.getTabName(), cards.getName());
                // Must come before setAdapter below, since RecyclerView.Adapter throws
                // IllegalStateException if stable ids are changed once it has registered
                // observers.
                adapter.setHasStableIds(true);
                if(rv_list.getItemDecorationCount()==0){
                    HorizontalItemDecoration itemDecoration = new HorizontalItemDecoration(rv_list);
                    itemDecoration.setOffset(itemSpacing*3,itemSpacing*2);
                    rv_list.addItemDecoration(itemDecoration);
                }
                rv_list.setAdapter(adapter);
            }
        }
    }
}
