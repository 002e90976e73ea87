/*
 * Shows a titled card section as three-column pages of up to six cards, with a switch control that
 * cycles through the pages. bind splits the item's card list into runs of six, shows the first run
 * through a filter-content adapter, and wires the switch so it advances pageIndex and swaps in a
 * new adapter. The pages list and pageIndex are shared between bind and that click listener.
 */
package com.zensatro.chinatv.iptv.ui.adapter.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mob.app.streamflixtv.brave.retreat.R;
import com.zensatro.chinatv.iptv.model.bean.Card;
import com.zensatro.chinatv.iptv.model.bean.VodPageData;
import com.zensatro.chinatv.iptv.model.pagedata.AbsMultiListItem;
import com.zensatro.chinatv.iptv.ui.adapter.CardAdapterFactory;
import com.zensatro.chinatv.iptv.util.AdapterUtils;

import java.util.ArrayList;
import java.util.List;

public class TitleSixCardViewHolder extends BaseHomeCardViewHolder {

    private RecyclerView.Adapter<AdapterUtils.RecyclerViewHolder> adapter;
    private RecyclerView recyclerView;
    private List<Card> cardList = new ArrayList<>();

    /**
     * Each entry is a subList view over cardList, not a copy. For example, 14 cards give pages of
     * 6, 6 and 2.
     */
    private List<List<Card>> pages = new ArrayList<>();

    /**
     * Position in pages of the page on screen. A bind with cards resets it to 0, and the switch
     * handler keeps it within pages.size() - 1.
     */
    private int pageIndex = 0;

    public TitleSixCardViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    @Override
    public void bind(AbsMultiListItem itemData) {
        if (itemData instanceof VodPageData.Cards) {
            VodPageData.Cards cards = (VodPageData.Cards) itemData;
            TextView tv_title = (TextView) rootView.findViewById(R.id.tv_title);
            recyclerView = (RecyclerView) rootView.findViewById(R.id.rv_list);
            GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setHasFixedSize(true);
            LinearLayout llSwitch = (LinearLayout) rootView.findViewById(R.id.ll_switch);
            llSwitch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Wrap-around: with 3 pages the index runs 0, 1, 2, 0. With pages empty,
                    // there is nothing to switch to.
                    if (pages.isEmpty()) {
                        return;
                    }
                    if (pageIndex < pages.size() - 1) {
                        pageIndex += 1;
                    } else {
                        pageIndex = 0;
                    }
                    // Every switch builds a new adapter for the chosen page and passes along the
                    // item's tab name and name.
                    adapter = CardAdapterFactory.createFilterContentListAdapter(context, pages.get(pageIndex), cards.getTabName(), cards.getName());
                    recyclerView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                }
            });
            tv_title.setVisibility(View.GONE);
            ;
            if (!TextUtils.isEmpty(cards.getName())) {
                tv_title.setText(cards.getName());
                tv_title.setVisibility(View.VISIBLE);
            } else {
                tv_title.setVisibility(View.GONE);
            }
            // Only a non-empty card list rebuilds the pages and sets an adapter.
            if (cards.getCard() != null && cards.getCard().size() > 0) {
                cardList = cards.getCard();
                // a recycled holder must not keep the pages of a previously bound item
                pages.clear();
                pageIndex = 0;
                // i steps by 6 and Math.min clamps the end, so 8 cards give [0,6) and [6,8), and
                // no page is ever empty.
                for (int i = 0; i < cardList.size(); i += 6) {
                    pages.add(cardList.subList(i, Math.min(i + 6, cardList.size())));
                }
                adapter = CardAdapterFactory.createFilterContentListAdapter(context, pages.get(pageIndex), cards.getTabName(), cards.getName());
                recyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }
        }

    }
}
