/*
 * Binds one home-page row that shows an optional title above a three-column grid of cards, and
 * accepts any of three item shapes. bind checks the item's runtime type and shows or hides the
 * title from the item's name. When the item carries cards, bind builds a fresh GridLayoutManager
 * and a CardAdapterFactory adapter for rv_list. The fields keep the cards and adapter from the
 * latest bind, and each successful branch replaces them, so a recycled holder shows the last item
 * bound.
 */
package com.zensatro.chinatv.iptv.ui.adapter.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mob.app.streamflixtv.brave.retreat.R;
import com.zensatro.chinatv.iptv.model.bean.Card;
import com.zensatro.chinatv.iptv.model.bean.CardList;
import com.zensatro.chinatv.iptv.model.bean.TabDetailData;
import com.zensatro.chinatv.iptv.model.bean.VodPageData;
import com.zensatro.chinatv.iptv.model.pagedata.AbsMultiListItem;
import com.zensatro.chinatv.iptv.ui.adapter.CardAdapterFactory;
import com.zensatro.chinatv.iptv.util.AdapterUtils;
import com.zensatro.chinatv.iptv.widget.itemdecoration.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 带标题的三列卡片列表
 */
public class TitleThreeListCardViewHolder extends BaseHomeCardViewHolder {

    /**
     * Adapter built by the latest successful bind; each such bind replaces it rather than
     * refreshing it.
     */
    private RecyclerView.Adapter<AdapterUtils.RecyclerViewHolder> adapter;
    private AdapterUtils.ItemClickListener itemClickListener;
    /**
     * Cards from a HomeDetail item; reset at every HomeDetail bind.
     */
    private List<TabDetailData.HomeDetail.HorizontalData.CardData> cardDataList = new ArrayList<>();
    /**
     * Cards from a CardList or VodPageData.Cards item; replaced only when the new list is
     * non-empty.
     */
    private List<Card> cardList = new ArrayList<>();

    public TitleThreeListCardViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    @Override
    public void bind(AbsMultiListItem itemData) {
        // Items of any other type fail all three checks and leave the views as they were.
        if (itemData instanceof TabDetailData.HomeDetail) {
            TabDetailData.HomeDetail homeDetail = (TabDetailData.HomeDetail) itemData;
            TextView tv_title = rootView.findViewById(R.id.tv_title);
            if (!TextUtils.isEmpty(homeDetail.getName())) {
                tv_title.setText(homeDetail.getName());
                tv_title.setVisibility(View.VISIBLE);
            } else {
                tv_title.setVisibility(View.GONE);
            }

            // Cleared first so the field does not keep the previous item's cards when this item
            // has none; in that case the RecyclerView itself is left untouched.
            cardDataList = new ArrayList<>();
            if (homeDetail.getData() != null && homeDetail.getData().getData() != null) {
                cardDataList = homeDetail.getData().getData();
                RecyclerView rv_list = rootView.findViewById(R.id.rv_list);
                // Three spans per row, so seven cards lay out as rows of 3, 3 and 1.
                GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
                rv_list.setLayoutManager(layoutManager);
                // Lets RecyclerView skip re-measuring itself when adapter contents change, which
                // suits a grid whose size comes from its layout rather than from its card count.
                rv_list.setHasFixedSize(true);
                // Avoid stacking another spacing decoration when the holder is rebound
                if (rv_list.getItemDecorationCount() == 0) {
                    // Passes the same 3 as the layout manager's span count, so changing the column
                    // count means changing both.
                    rv_list.addItemDecoration(new GridSpacingItemDecoration(context, 3, 8));
                }

                adapter = CardAdapterFactory.createVodCardVerticalNewAdapter(context, cardDataList);
                rv_list.setAdapter(adapter);
            }
        } else if (itemData instanceof CardList) {
            // This local shadows the cardList field, which is why the field is reached through
            // this. below.
            CardList cardList = (CardList) itemData;
            TextView tv_title = rootView.findViewById(R.id.tv_title);
            tv_title.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(cardList.getName())) {
                tv_title.setText(cardList.getName());
                tv_title.setVisibility(View.VISIBLE);
            } else {
                tv_title.setVisibility(View.GONE);
            }
            // Null or empty card lists skip the grid setup, so the grid keeps any adapter from an
            // earlier bind.
            if (cardList.getCards() != null && cardList.getCards().size() > 0) {
                this.cardList = cardList.getCards();
                RecyclerView rv_list = rootView.findViewById(R.id.rv_list);
                GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
                rv_list.setLayoutManager(layoutManager);
                rv_list.setHasFixedSize(true);
                // Unlike the HomeDetail branch, the CardList and Cards branches add no spacing
                // decoration of their own.
                adapter = CardAdapterFactory.createCardAdapter(context, this.cardList, itemClickListener);
                rv_list.setAdapter(adapter);
            }
        } else if (itemData instanceof VodPageData.Cards) {
            VodPageData.Cards cards = (VodPageData.Cards) itemData;
            TextView tv_title = rootView.findViewById(R.id.tv_title);
            tv_title.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(cards.getName())) {
                tv_title.setText(cards.getName());
                tv_title.setVisibility(View.VISIBLE);
            } else {
                tv_title.setVisibility(View.GONE);
            }

            if (cards.getCard() != null && cards.getCard().size() > 0) {
                cardList = cards.getCard();
                RecyclerView rv_list = rootView.findViewById(R.id.rv_list);
                // This branch sets the grid layout and attaches the card adapter here.
                GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
                rv_list.setLayoutManager(layoutManager);
                rv_list.setHasFixedSize(true);
                adapter = CardAdapterFactory.createCardAdapter(context, cardList, itemClickListener);
                rv_list.setAdapter(adapter);
            }
        }
    }
}
