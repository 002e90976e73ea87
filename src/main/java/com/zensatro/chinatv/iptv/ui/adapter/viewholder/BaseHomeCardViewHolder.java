/*
 * Base class for home-page card holders: it keeps the item view as rootView and its context for
 * subclasses, and leaves bind to each subclass, which fills the card from a list item.
 */
package com.zensatro.chinatv.iptv.ui.adapter.viewholder;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zensatro.chinatv.iptv.model.pagedata.AbsMultiListItem;

public abstract class BaseHomeCardViewHolder extends RecyclerView.ViewHolder {
    protected View rootView;
    protected Context context;

    public BaseHomeCardViewHolder(@NonNull View itemView) {
        super(itemView);
        rootView = itemView;
        context = itemView.getContext();
    }

    public abstract void bind(AbsMultiListItem itemData);
}
