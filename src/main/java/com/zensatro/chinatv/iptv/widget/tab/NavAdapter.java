/*
 * Holds RecyclerNav's item list, holder factory, selected position and click listener as public
 * fields that are set directly. Each item is bound by its holder with selectedPosition, so a new
 * selection shows only after a rebind. viewHolderFactory must be set before the first layout,
 * because onCreateViewHolder calls it without a check.
 */
package com.zensatro.chinatv.iptv.widget.tab;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * RecyclerNav's adapter: holders come from the factory given with setData, each is bound with
 * the current selection, and a tap reports the item to the click listener.
 */
public class NavAdapter extends RecyclerView.Adapter<NavViewHolder> {
    private final RecyclerNav recyclerNav;
    public final ArrayList<NavItemData> navItemData = new ArrayList<>();
    public NavViewHolderFactory viewHolderFactory;
    public int selectedPosition = -1;
    public RecyclerNav.NavItemClickListener navItemClickListener;

    public NavAdapter(RecyclerNav recyclerNav) {
        this.recyclerNav = recyclerNav;
    }

    public NavItemData getItemData(int position) {
        // Returns null instead of throwing for a position outside the list.
        return NavUtils.isValidPosition(navItemData, position) ? navItemData.get(position) : null;
    }

    @NonNull
    @Override
    public NavViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return viewHolderFactory.createViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull final NavViewHolder holder, int position) {
        final NavItemData data = navItemData.get(position);
        holder.onBindData(data, holder, selectedPosition, recyclerNav);
        holder.itemView.setOnClickListener(v -> {
            // Reads the position at click time, since the position bound earlier can be stale
            // after inserts or removals.
            int pos = holder.getAdapterPosition();
            if (navItemClickListener != null && pos != RecyclerView.NO_POSITION) {
                navItemClickListener.onNavItemClick(pos, navItemData.get(pos), v);
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // viewType comes from the data, but the factory gets no type, so one factory makes holders
        // for every type.
        return navItemData.get(position).viewType;
    }

    @Override
    public int getItemCount() {
        return navItemData.size();
    }
}
