/*
 * Feeds a RecyclerView of home-page cards from a list of AbsMultiListItem, where each item's
 * getViewType() picks the view holder and layout that onCreateViewHolder builds, and
 * onBindViewHolder passes the item to that holder's bind. The list starts null and is created on
 * first use by addItem or addItems, or replaced outright by setItems. Each of these three calls
 * notifyDataSetChanged, so every row is redrawn. getItemCount treats a null list as empty, so the
 * adapter can be attached before any data arrives.
 */
package com.zensatro.chinatv.iptv.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mob.app.streamflixtv.brave.retreat.R;
import com.zensatro.chinatv.iptv.manager.ChannelListDialog;
import com.zensatro.chinatv.iptv.model.bean.TabDetailData;
import com.zensatro.chinatv.iptv.model.pagedata.AbsMultiListItem;
import com.zensatro.chinatv.iptv.ui.adapter.viewholder.BannerNewViewHolder;
import com.zensatro.chinatv.iptv.ui.adapter.viewholder.BannerViewHolder;
import com.zensatro.chinatv.iptv.ui.adapter.viewholder.BaseHomeCardViewHolder;
import com.zensatro.chinatv.iptv.ui.adapter.viewholder.FeedCardViewHolder;
import com.zensatro.chinatv.iptv.ui.adapter.viewholder.TitleLineTenViewHolder;
import com.zensatro.chinatv.iptv.ui.adapter.viewholder.TitleSixCardViewHolder;
import com.zensatro.chinatv.iptv.ui.adapter.viewholder.TitleThreeListCardViewHolder;
import com.zensatro.chinatv.iptv.ui.adapter.viewholder.VodSimpleCardViewHolder;

import java.util.ArrayList;
import java.util.List;

public class HomeCardListAdapter extends RecyclerView.Adapter<BaseHomeCardViewHolder> {

    /**
     * Null until the first successful add or a setItems call; setItems stores the caller's list
     * reference itself.
     */
    private List<AbsMultiListItem> items;
    private Context context;
    private ChannelListDialog.ChannelClickListener channelClickListener;

    public HomeCardListAdapter(Context mContext) {
        this.context = mContext;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void addItem(Object item) {
        // Anything that is not an AbsMultiListItem, including null, is dropped without a refresh.
        if (item instanceof AbsMultiListItem) {
            if (items == null) {
                items = new ArrayList<>();
            }
            items.add((AbsMultiListItem) item);
            notifyDataSetChanged();
        }
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so an item's id changes whenever items before it are added
        // or removed.
        return position;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void addItems(List<?> data) {

        // Entries that are not AbsMultiListItem are skipped, and the list is created only when the
        // first matching entry is found; notifyDataSetChanged runs even if nothing was added.
        for (Object dataItem : data) {
            if (dataItem instanceof AbsMultiListItem) {
                if (items == null) {
                    items = new ArrayList<>();
                }
                items.add((AbsMultiListItem) dataItem);
            }
        }
        notifyDataSetChanged();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setItems(List<AbsMultiListItem> data) {
        // Passing null empties the adapter, because getItemCount then returns 0.
        this.items = data;
        notifyDataSetChanged();
    }


    @Override
    public int getItemViewType(int position) {
        // getItem falls back to a new HomeDetail for positions outside the list, so the type comes
        // from that object in that case.
        AbsMultiListItem item = getItem(position);
        return item.getViewType();
    }

    @NonNull
    @Override
    public BaseHomeCardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseHomeCardViewHolder baseHomeCardViewHolder;
        // The switch value is whatever the item's getViewType returns. Types 1, 3, 5, 6, 10 and 11
        // get dedicated holders, and any other value falls to VodSimpleCardViewHolder on
        // item_home_card_list, the same layout type 3 uses. For example, an item reporting 6 gets
        // BannerNewViewHolder on item_home_card_banner_new. Each inflate passes false for
        // attachToRoot because the RecyclerView attaches the row itself.
        switch (viewType) {
            //轮播图
            case 1:
                baseHomeCardViewHolder = new BannerViewHolder(LayoutInflater.from(context).inflate(R.layout.item_home_card_banner, parent, false));
                break;
            case 3:
                baseHomeCardViewHolder = new TitleThreeListCardViewHolder(LayoutInflater.from(context).inflate(R.layout.item_home_card_list, parent, false));
                break;
            case 10:
                baseHomeCardViewHolder = new TitleSixCardViewHolder(LayoutInflater.from(context).inflate(R.layout.item_six_with_title, parent, false));
                break;
            case 11:
                baseHomeCardViewHolder = new TitleLineTenViewHolder(LayoutInflater.from(context).inflate(R.layout.item_dialog_episode_full, parent, false));
                break;
            case 5:
                baseHomeCardViewHolder = new FeedCardViewHolder(LayoutInflater.from(context).inflate(R.layout.item_home_card_list_grid, parent, false));
                break;
            case 6:
                baseHomeCardViewHolder = new BannerNewViewHolder(LayoutInflater.from(context).inflate(R.layout.item_home_card_banner_new, parent, false));
                break;
            default:
                baseHomeCardViewHolder = new VodSimpleCardViewHolder(LayoutInflater.from(context).inflate(R.layout.item_home_card_list, parent, false));
        }
        return baseHomeCardViewHolder;
    }

    private AbsMultiListItem getItem(int position) {
        // Positions below 0 or at or beyond getItemCount return a new TabDetailData.HomeDetail
        // instead of throwing. With a null list this covers every position.
        if (position >= 0 && position < getItemCount()) {
            return items.get(position);
        } else {
            return new TabDetailData.HomeDetail();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseHomeCardViewHolder holder, int position) {
        // Reads the list directly, without getItem's bounds check; RecyclerView binds only
        // positions below getItemCount.
        AbsMultiListItem data = items.get(position);
        holder.bind(data);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public void setOnChannelClickListener(ChannelListDialog.ChannelClickListener channelClickListener) {
        this.channelClickListener = channelClickListener;
    }
}
