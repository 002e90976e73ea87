/*
 * Shows a feed card as a three-column grid of vertical video cards taken from a home-page detail
 * item. Each bind replaces the card list and creates a fresh adapter. Items of other types, and
 * items without card data, are ignored.
 */
package com.zensatro.chinatv.iptv.ui.adapter.viewholder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mob.app.streamflixtv.brave.retreat.R;
import com.zensatro.chinatv.iptv.model.bean.TabDetailData;
import com.zensatro.chinatv.iptv.model.pagedata.AbsMultiListItem;
import com.zensatro.chinatv.iptv.ui.adapter.CardAdapterFactory;
import com.zensatro.chinatv.iptv.util.AdapterUtils;
import com.zensatro.chinatv.iptv.widget.itemdecoration.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class FeedCardViewHolder extends BaseHomeCardViewHolder {
    private RecyclerView.Adapter<AdapterUtils.RecyclerViewHolder> adapter;
    private List<TabDetailData.HomeDetail.HorizontalData.CardData> cards = new ArrayList<>();

    public FeedCardViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    @Override
    public void bind(AbsMultiListItem itemData) {
        if (itemData instanceof TabDetailData.HomeDetail) {
            TabDetailData.HomeDetail homeDetail = (TabDetailData.HomeDetail) itemData;

            // cards is reset first, so when the data turns out to be missing, the holder no longer
            // refers to the previous item's cards.
            cards = new ArrayList<>();
            if (homeDetail.getData() == null ||  homeDetail.getData().getData() == null) {
                return;
            }
            cards = homeDetail.getData().getData();
            RecyclerView rv_list = (RecyclerView) rootView.findViewById(R.id.rv_list);
            GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
            rv_list.setLayoutManager(layoutManager);
            rv_list.setHasFixedSize(false);
            // Holders are recycled and bind runs many times, so the spacing decoration is added
            // only once; adding it on every bind would stack the spacing.
            if (rv_list.getItemDecorationCount() == 0) {
                rv_list.addItemDecoration(new GridSpacingItemDecoration(context, 3, 8));
            }

            adapter = CardAdapterFactory.createVodCardVerticalNewAdapter(context, cards);
            rv_list.setAdapter(adapter);
        }

    }
}
