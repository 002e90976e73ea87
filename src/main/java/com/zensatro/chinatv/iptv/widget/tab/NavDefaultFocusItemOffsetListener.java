package com.zensatro.chinatv.iptv.widget.tab;

import android.view.View;

public class NavDefaultFocusItemOffsetListener implements RecyclerNav.NavFocusItemOffsetListener{

    // 2: center the item, 1: align to the item's left edge, otherwise no offset
    public int gravity = 2;


    @Override
    public int getFocusItemOffset(View itemView, RecyclerNav recyclerNav) {
        if(gravity == 2){
            // Example: list 1000 px wide, item 200 px gives 400, the left edge that centres the
            // item.
            return (recyclerNav.getWidth() - itemView.getWidth()) / 2;
        }
        if(gravity == 1 ){
            // Offset equals the item's current left, so the computed scroll distance is zero.
            return itemView.getLeft();
        }
        return 0;
    }
}
