/*
 * A NavViewHolder whose bind, select and animation hooks all do nothing, for items whose views
 * need no updates from the nav.
 */
package com.zensatro.chinatv.iptv.widget.tab;

import android.view.View;

import androidx.annotation.NonNull;

public class DefaultNavViewHolder extends NavViewHolder {

    public DefaultNavViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    /**
     * Binding leaves the view exactly as inflated.
     */
    @Override
    public void onBindData(NavItemData navItemData, NavViewHolder navViewHolder, int selectedPosition, RecyclerNav recyclerNav) {

    }

    @Override
    public void onSelect(boolean isSelectedItem, int selectedPosition, RecyclerNav recyclerNav) {

    }

    @Override
    public void onAnim(float ratio, int selectedPosition, RecyclerNav recyclerNav) {

    }
}
