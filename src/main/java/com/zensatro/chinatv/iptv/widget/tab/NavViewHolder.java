/*
 * Base holder for RecyclerNav items: subclasses bind data, show their selected or unselected state
 * when attached, and react to each frame of a focus scroll.
 */
package com.zensatro.chinatv.iptv.widget.tab;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class NavViewHolder extends RecyclerView.ViewHolder{

    public NavViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public abstract void onBindData(NavItemData navItemData, NavViewHolder navViewHolder, int selectedPosition, RecyclerNav  recyclerNav);

    public abstract void onSelect(boolean isSelectedItem, int selectedPosition, RecyclerNav recyclerNav);

    /**
     * fraction runs from 0 to 1 over one focus animation.
     */
    public abstract void onAnim(float fraction, int selectedPosition, RecyclerNav  recyclerNav);
}
